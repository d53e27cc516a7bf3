/*
 * Connects EditImageViewPagerActivity's annotated view fields to the views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * each lookup requires the id to exist and the view to have the expected class. unbind sets every
 * field to null and works only once.
 */
package com.fendara.ziv.gossip.user.personpage.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.luck.picture.lib.widget.togglebutton.ToggleButton;

/**
 * ViewBinding for {@link EditImageViewPagerActivity}.
 */
public class EditImageViewPagerActivity_ViewBinding implements Unbinder {
  private EditImageViewPagerActivity target;

  public EditImageViewPagerActivity_ViewBinding(EditImageViewPagerActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public EditImageViewPagerActivity_ViewBinding(EditImageViewPagerActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is missing or has a
    // different class.
    target.mIbtnBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIbtnBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mIbtnDownload = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIbtnDownload'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photo_preview, "field 'mViewPager'", ViewPager.class);
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvDiamondNum'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditImageViewPagerActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnBack = null;
    target.mTvTitle = null;
    target.mIbtnDownload = null;
    target.tvDel = null;
    target.mViewPager = null;
    target.mProgressLoading = null;
    target.toggle = null;
    target.llDiamond = null;
    target.tvDiamondNum = null;
    target.rlBottom = null;
  }
}
