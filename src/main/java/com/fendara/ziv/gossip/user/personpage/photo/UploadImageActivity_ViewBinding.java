/*
 * Finds seven views of UploadImageActivity by id and assigns them to its @BindView fields. Each
 * lookup checks that the view is present and of the expected type. unbind later sets all seven
 * back to null and drops the activity reference, and it may run just once.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.mIbtnBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIbtnBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mIbtnDownload = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIbtnDownload'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo_preview, "field 'mViewPager'", PreviewViewPager.class);
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
    target.mRvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'mRvGallery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageActivity target = this.target;
    // target is cleared first, so a second unbind fails here with IllegalStateException instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnBack = null;
    target.mTvTitle = null;
    target.mIbtnDownload = null;
    target.tvOk = null;
    target.mViewPager = null;
    target.mProgressLoading = null;
    target.mRvGallery = null;
  }
}
