/*
 * Connects ApplyMemberActivity's four view fields and five click handlers to its layout, and
 * disconnects them in unbind. Views that are both fields and click targets are looked up once,
 * then cast to their field type. Every click goes through a debounced listener. Each clicked view
 * is stored so unbind can remove its listener after clearing the fields.
 */
package com.fendara.ziv.gossip.home.union.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class ApplyMemberActivity_ViewBinding implements Unbinder {
  private ApplyMemberActivity target;

  private View viewTvBatch;

  private View viewCbAll;

  private View viewBack;

  private View viewRefuse;

  private View viewAgree;

  public ApplyMemberActivity_ViewBinding(ApplyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMemberActivity_ViewBinding(final ApplyMemberActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tv_batch' and method 'onClickBatch'");
    // The view is fetched untyped for the listener, then cast; a wrong widget type fails here with
    // the field name in the message.
    target.tv_batch = Utils.castView(view, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    viewTvBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBatch();
      }
    });
    // v_batch is only a field; it has no click handler.
    target.v_batch = Utils.findRequiredView(source, R.id.v_batch, "field 'v_batch'");
    // Forwards the click to onClickCheck after the checkbox has toggled, so the handler reads the
    // new state.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb_all' and method 'onClickCheck'");
    target.cb_all = Utils.castView(view, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck();
      }
    });
    // Back, refuse and agree are bound only as click targets, and are kept solely so unbind can
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_refuse, "method 'onClickRefuse'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agree, "method 'onClickAgree'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyMemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_batch = null;
    target.v_batch = null;
    target.cb_all = null;

    // Removing each listener drops the handlers' references to the activity.
    viewTvBatch.setOnClickListener(null);
    viewTvBatch = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
