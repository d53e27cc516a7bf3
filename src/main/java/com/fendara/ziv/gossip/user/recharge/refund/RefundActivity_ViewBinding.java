/*
 * Binds RefundActivity's four TextView fields and five click handlers to views found under a root
 * view, and undoes it all in unbind. Each view is looked up by id and, for the fields, cast to
 * TextView; a DebouncingOnClickListener forwards clicks to the matching activity method. The
 * clicked views are kept in fields so unbind can clear their listeners. unbind may run only once:
 * a second call throws IllegalStateException.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Each of these five fields keeps one clicked view so unbind can detach its listener; the
   * toolbar back view has a handler but no activity field.
   */
  private View view2131297687;

  private View view2131297571;

  private View view2131297601;

  private View view2131297602;

  private View view2131296890;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Binds against the window's decor view, so the activity's layout must already hold these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297687 = view;
    // Debouncing keeps a rapid double tap from calling onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'toCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawback_history, "field 'tvHistory' and method 'recordList'");
    target.tvHistory = Utils.castView(view, R.id.tv_drawback_history, "field 'tvHistory'", TextView.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawback_ruler, "field 'tvRuler' and method 'webRuler'");
    target.tvRuler = Utils.castView(view, R.id.tv_drawback_ruler, "field 'tvRuler'", TextView.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webRuler();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields keeps later activity code from reaching views that are no longer
    // bound.
    target.tvNext = null;
    target.tvCommit = null;
    target.tvHistory = null;
    target.tvRuler = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
