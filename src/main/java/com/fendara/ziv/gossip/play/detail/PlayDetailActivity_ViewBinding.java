/*
 * Wires the play detail activity to its layout. The constructor looks up each required view by id,
 * stores it into the activity's fields, and attaches debounced click listeners that forward to the
 * activity's click methods; unbind undoes all of it. Six clickable views are also kept here so
 * that their listeners can be removed later. A missing id makes the lookup throw with the
 * description string naming the field or method, so the layout and the activity must change
 * together. unbind may run only once per binding.
 */
package com.fendara.ziv.gossip.play.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.widget.ImageHeadView;

public class PlayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private PlayDetailActivity target;

  /**
   * This field and the five below hold the clickable views only so that unbind can detach their
   * listeners; some of them, such as the back button, have no field on the activity at all.
   */
  private View headView;

  private View voiceTimeView;

  private View followView;

  private View backView;

  private View chatView;

  private View submitView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set; otherwise the required lookups find nothing and throw.
   */
  public PlayDetailActivity_ViewBinding(PlayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayDetailActivity_ViewBinding(final PlayDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description text is what the
    // exception reports if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'clickHead'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageHeadView.class);
    headView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has moved on, so a fast double tap calls clickHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHead();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time' and method 'clickVoice'");
    target.tv_voice_time = Utils.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    voiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoice();
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_total_order_num = Utils.findRequiredViewAsType(source, R.id.tv_total_order_num, "field 'tv_total_order_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // v_coupon and the other plain findRequiredView results are stored as untyped View, so no cast
    // check is made for them.
    target.v_coupon = Utils.findRequiredView(source, R.id.v_coupon, "field 'v_coupon'");
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.tv_person_des = Utils.findRequiredViewAsType(source, R.id.tv_person_des, "field 'tv_person_des'", TextView.class);
    target.v_platform = Utils.findRequiredView(source, R.id.v_platform, "field 'v_platform'");
    target.v_area = Utils.findRequiredView(source, R.id.v_area, "field 'v_area'");
    target.v_segment = Utils.findRequiredView(source, R.id.v_segment, "field 'v_segment'");
    target.tv_platform_android = Utils.findRequiredView(source, R.id.tv_platform_android, "field 'tv_platform_android'");
    target.tv_platform_ios = Utils.findRequiredView(source, R.id.tv_platform_ios, "field 'tv_platform_ios'");
    target.tv_area_qq = Utils.findRequiredView(source, R.id.tv_area_qq, "field 'tv_area_qq'");
    target.tv_area_wx = Utils.findRequiredView(source, R.id.tv_area_wx, "field 'tv_area_wx'");
    target.tv_segment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tv_segment'", TextView.class);
    target.container_bottom = Utils.findRequiredView(source, R.id.container_bottom, "field 'container_bottom'");
    view = Utils.findRequiredView(source, R.id.v_follow, "field 'v_follow' and method 'clickFollow'");
    target.v_follow = view;
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    // iv_back, v_chat and v_submit get no activity field; only the listener is bound, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chat, "method 'clickChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PlayDetailActivity target = this.target;
    // A second call fails here instead of running the cleanup again on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.iv_head = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_uid = null;
    target.tv_voice_time = null;
    target.tv_type = null;
    target.tv_total_order_num = null;
    target.tv_price = null;
    target.tv_unit = null;
    target.v_coupon = null;
    target.tv_coupon_num = null;
    target.tv_person_des = null;
    target.v_platform = null;
    target.v_area = null;
    target.v_segment = null;
    target.tv_platform_android = null;
    target.tv_platform_ios = null;
    target.tv_area_qq = null;
    target.tv_area_wx = null;
    target.tv_segment = null;
    target.container_bottom = null;
    target.v_follow = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the activity.
    headView.setOnClickListener(null);
    headView = null;
    voiceTimeView.setOnClickListener(null);
    voiceTimeView = null;
    followView.setOnClickListener(null);
    followView = null;
    backView.setOnClickListener(null);
    backView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
