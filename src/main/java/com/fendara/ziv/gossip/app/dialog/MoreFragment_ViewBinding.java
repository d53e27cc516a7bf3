/*
 * Binds MoreFragment's tv_set_impression and v_impression fields to their views in the given root.
 * It wires the tv_set_impression, tv_pull_black and tv_report views to omSetImpressionClicked,
 * onPullBlackClicked and onReportClicked. Each click passes through a DebouncingOnClickListener,
 * which forwards to doClick. unbind nulls the two fields, removes all three listeners so the views
 * no longer reference the fragment, and throws if called twice.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * Kept so unbind can remove the listener; tv_pull_black and tv_report have no field in
   * MoreFragment, so their views are held only here.
   */
  private View tvSetImpressionView;

  private View tvPullBlackView;

  private View tvReportView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and appears in the exception
    // findRequiredView throws when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_set_impression, "field 'tv_set_impression' and method 'omSetImpressionClicked'");
    target.tv_set_impression = Utils.castView(view, R.id.tv_set_impression, "field 'tv_set_impression'", TextView.class);
    tvSetImpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.omSetImpressionClicked();
      }
    });
    target.v_impression = Utils.findRequiredView(source, R.id.v_impression, "field 'v_impression'");
    view = Utils.findRequiredView(source, R.id.tv_pull_black, "method 'onPullBlackClicked'");
    tvPullBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPullBlackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onReportClicked'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_set_impression = null;
    target.v_impression = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the fragment.
    tvSetImpressionView.setOnClickListener(null);
    tvSetImpressionView = null;
    tvPullBlackView.setOnClickListener(null);
    tvPullBlackView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
