/*
 * Connects a UserPolicyDialog to its inflated layout. The constructor looks up the two text views
 * and the refuse and agree buttons in source, stores the text views on the dialog and routes both
 * button clicks to onClickView. unbind reverses all of it and can run only once.
 */
package com.fendara.ziv.gossip.user.login.policy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UserPolicyDialog_ViewBinding implements Unbinder {
  private UserPolicyDialog target;

  private View view7f090259;

  private View view7f0901ef;

  public UserPolicyDialog_ViewBinding(UserPolicyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentNext = Utils.findRequiredViewAsType(source, R.id.tv_content_next, "field 'tvContentNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refuse, "method 'onClickView'");
    view7f090259 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
    // still pending, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "method 'onClickView'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPolicyDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws. Clearing fields and
    // listeners afterwards drops the references between the dialog and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvContentNext = null;

    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
