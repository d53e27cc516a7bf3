/*
 * Binds LoginSetAvatarAndNickActivity's views and clicks with Butter Knife. The constructor looks
 * up the avatar image, the avatar area and the name field and stores them in the activity. It also
 * wires the avatar area to onAvatarClick and the next arrow to onNext through debouncing
 * listeners. unbind() clears those fields and listeners and may be called only once.
 */
package com.fendara.ziv.gossip.user.login.first;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class LoginSetAvatarAndNickActivity_ViewBinding implements Unbinder {
  private LoginSetAvatarAndNickActivity target;

  private View rlAvatarView;

  private View ivNextView;

  public LoginSetAvatarAndNickActivity_ViewBinding(LoginSetAvatarAndNickActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSetAvatarAndNickActivity_ViewBinding(final LoginSetAvatarAndNickActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // Required lookups throw if the id is missing from the layout, and the message names the field
    // or method.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rl_avatar' and method 'onAvatarClick'");
    target.rl_avatar = view;
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onNext'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetAvatarAndNickActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rl_avatar = null;
    target.etName = null;

    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
