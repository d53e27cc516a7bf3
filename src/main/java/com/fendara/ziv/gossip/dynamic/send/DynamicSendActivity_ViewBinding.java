/*
 * Looks up the activity's views in a root view, stores them in its fields and wires six click
 * listeners to its handler methods; unbind undoes both. Each listener is a butterknife
 * DebouncingOnClickListener, which drops a click arriving right after another. Lookups use
 * findRequiredView, so a missing id throws during construction, with the description string naming
 * the affected field or method.
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class DynamicSendActivity_ViewBinding implements Unbinder {
  private DynamicSendActivity target;

  private View view637b;

  private View view6e34;

  private View view6e2b;

  private View view56;

  private View view535;

  private View viewe52;

  public DynamicSendActivity_ViewBinding(DynamicSendActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicSendActivity_ViewBinding(final DynamicSendActivity target, View source) {
    this.target = target;

    View view;
    // The submit view is kept both in iv_commit and in view637b, so unbind can still remove its
    // listener after the activity field is set to null.
    view = Utils.findRequiredView(source, R.id.v_submit, "field 'iv_commit' and method 'clickCommit'");
    target.iv_commit = view;
    view637b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.coverImg, "field 'coverImg' and method 'onClickPreview'");
    // castView checks that the coverImg view really is an ImageView before it is assigned.
    target.coverImg = Utils.castView(view, R.id.coverImg, "field 'coverImg'", ImageView.class);
    view6e34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // Views bound only to a click method are kept solely in the local fields of this class, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view6e2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_delete, "method 'deleteCover'");
    view56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'clickLocation'");
    view535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'clickRemind'");
    viewe52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRemind();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicSendActivity target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_commit = null;
    target.et_content = null;
    target.recycler = null;
    target.rlCover = null;
    target.coverImg = null;
    target.tv_city = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // handler.
    view637b.setOnClickListener(null);
    view637b = null;
    view6e34.setOnClickListener(null);
    view6e34 = null;
    view6e2b.setOnClickListener(null);
    view6e2b = null;
    view56.setOnClickListener(null);
    view56 = null;
    view535.setOnClickListener(null);
    view535 = null;
    viewe52.setOnClickListener(null);
    viewe52 = null;
  }
}
