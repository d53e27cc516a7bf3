/*
 * Wires YoungActivity to its layout. The constructor finds each required view under source and
 * assigns the three buttons to the activity's fields. Each of the four clickable views gets a
 * DebouncingOnClickListener that forwards to the matching activity click method. The clickable
 * views are kept in fields so that unbind can remove their listeners and null the activity's
 * fields, and unbind can run only once.
 */
package com.fendara.ziv.gossip.home.young;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class YoungActivity_ViewBinding implements Unbinder {
  private YoungActivity target;

  private View view7f090088;

  private View view7f090087;

  private View view7f090080;

  private View view7f09027a;

  public YoungActivity_ViewBinding(YoungActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public YoungActivity_ViewBinding(final YoungActivity target, View source) {
    this.target = target;

    View view;
    // Each button is both a field and a click target. It is found once as a View, cast to Button
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_modify_password, "field 'btnModifyPassword' and method 'onClickModifyPassword'");
    target.btnModifyPassword = Utils.castView(view, R.id.btn_modify_password, "field 'btnModifyPassword'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_yong_mode, "field 'btnOpenYongModel' and method 'onClickOpenYongMode'");
    target.btnOpenYongModel = Utils.castView(view, R.id.btn_open_yong_mode, "field 'btnOpenYongModel'", Button.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenYongMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_yong_mode, "field 'btnCloseYongModel' and method 'onClickCloseYongMode'");
    target.btnCloseYongModel = Utils.castView(view, R.id.btn_close_yong_mode, "field 'btnCloseYongModel'", Button.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseYongMode();
      }
    });
    // The back icon gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'clickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    YoungActivity target = this.target;
    // Throws on a second unbind, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnModifyPassword = null;
    target.btnOpenYongModel = null;
    target.btnCloseYongModel = null;

    // Clears each listener so the views stop holding the activity through the click handlers, then
    // drops the view references.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
