/*
 * Connects three clickable views inside the dialog's root view to the dialog's selectPic,
 * selectVideo and clickCancel methods, each through a debouncing click listener. The constructor
 * does all the binding at once. unbind reverses it by removing the listeners and dropping every
 * reference. unbind may run only once, because a second call throws.
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class SelectMediaDialog_ViewBinding implements Unbinder {
  private SelectMediaDialog target;

  private View tvPic;

  private View tvVideo;

  private View cancel;

  public SelectMediaDialog_ViewBinding(final SelectMediaDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source view, and the quoted method name
    // goes into that error message.
    View view = Utils.findRequiredView(source, R.id.tv_select_pic, "method 'selectPic'");
    tvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_video, "method 'selectVideo'");
    tvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The target field doubles as the "still bound" flag, so it is cleared first and checked on
    // entry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from holding the dialog through the anonymous
    // listeners once bindings are cleared.
    tvPic.setOnClickListener(null);
    tvPic = null;
    tvVideo.setOnClickListener(null);
    tvVideo = null;
    cancel.setOnClickListener(null);
    cancel = null;
  }
}
