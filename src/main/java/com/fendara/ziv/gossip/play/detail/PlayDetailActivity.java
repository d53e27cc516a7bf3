/*
 * Shows a player's profile card from data supplied by an injected presenter and sends user actions
 * back to it. start passes the player id as an extra; initViewAndData injects the presenter and
 * initPresenter attaches this view with that id. The presenter then calls bindData, showCoupon,
 * refreshFollow and playVoice to update the screen. During voice playback a one-second countdown
 * held in subscribe rewrites the duration label, and it is cancelled on each new playVoice call
 * and on destroy.
 */
package com.fendara.ziv.gossip.play.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.banner.BannerStringFragment;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;
import com.fendara.ziv.gossip.play.model.CouponPlaceModel;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.widget.ImageHeadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PlayDetailActivity extends AppActivity<PlayDetailContract.Presenter>
    implements PlayDetailContract.View {


  @Inject
  PlayDetailPresenter presenter;

  public static void start(Context context, int playId) {
    Intent starter = new Intent(context, PlayDetailActivity.class);
    starter.putExtra("EXTRA_PLAY_ID", playId);
    context.startActivity(starter);
  }

  @BindView(R.id.iv_head)
  ImageHeadView iv_head;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.iv_sex)
  ImageView iv_sex;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.tv_unit)
  TextView tv_unit;
  @BindView(R.id.tv_uid)
  TextView tv_uid;
  @BindView(R.id.tv_type)
  TextView tv_type;
  @BindView(R.id.tv_person_des)
  TextView tv_person_des;
  @BindView(R.id.tv_voice_time)
  TextView tv_voice_time;

  @BindView(R.id.tv_segment)
  TextView tv_segment;
  @BindView(R.id.v_segment)
  View v_segment;
  @BindView(R.id.tv_total_order_num)
  TextView tv_total_order_num;
  @BindView(R.id.v_coupon)
  View v_coupon;
  @BindView(R.id.tv_coupon_num)
  TextView tv_coupon_num;
  @BindView(R.id.v_follow)
  View v_follow;
  @BindView(R.id.container_bottom)View container_bottom;

  @BindView(R.id.v_platform)
  View v_platform;
  @BindView(R.id.tv_platform_android)
  View tv_platform_android;
  @BindView(R.id.tv_platform_ios)
  View tv_platform_ios;

  @BindView(R.id.v_area)View v_area;
  @BindView(R.id.tv_area_qq)View tv_area_qq;
  @BindView(R.id.tv_area_wx)View tv_area_wx;

  private Disposable subscribe;

  @Override
  protected int initLayoutRes() {
    return R.layout.activity_play_detail;
  }

  @Override
  protected void initViewAndData() {
    AppInject.getAppComponent().inject(this);
  }

  @Override
  protected PlayDetailContract.Presenter initPresenter() {
    // The presenter must already have been injected in initViewAndData when this runs, or
    // attachView is called on null. A missing id extra becomes 0.
    int id = getIntent().getIntExtra("EXTRA_PLAY_ID",0);
    presenter.attachView(this,id);
    return presenter;
  }

  @Override
  public void bindData(PlayDetailModel model) {
    iv_head.setHeadAndBorder(model.getHead_portrait(), model.getHead_frame_uri());

    // The follow/chat/order bar is hidden when the profile belongs to the signed-in user, so a
    // user cannot act on their own card.
    if (AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id().equals(model.getUser_id())) {
      container_bottom.setVisibility(View.GONE);
    }else {
      container_bottom.setVisibility(View.VISIBLE);
    }

    ViewUtils.setText(tv_name, model.getNickname());
    iv_sex.setImageResource(
        model.getSex() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
    ViewUtils.setText(tv_price, model.getPrice()+"");
    ViewUtils.setText(tv_unit, model.getUnit());
    ViewUtils.setText(tv_uid, model.getU_id());
    ViewUtils.setText(tv_type, model.getGame_name());
    ViewUtils.setText(tv_person_des, model.getIntroduce());
    ViewUtils.setText(tv_voice_time, model.getVoice_duration() + "秒");
    ViewUtils.setText(tv_segment, model.getSegment());
    // The segment row is shown only when the segment text is non-empty.
    ViewUtils.setVisible(v_segment, !TextUtils.isEmpty(model.getSegment()));


    //已组队场数
    if (model.getTotal_order_num()>50){
      ViewUtils.setText(tv_total_order_num, "已组队"+model.getTotal_order_num() + "场");
    }else {
      ViewUtils.setText(tv_total_order_num, "已组队50场以下");
    }


    //平台
    switch (model.getPlatform()){
      case 1:tv_platform_android.setVisibility(View.VISIBLE);break;
      case 2:tv_platform_ios.setVisibility(View.VISIBLE);break;
      case 3:tv_platform_android.setVisibility(View.VISIBLE);tv_platform_ios.setVisibility(View.VISIBLE);break;
      default:ViewUtils.setVisible(v_platform,false);break;
    }
    //区服
    switch (model.getArea()){
      case 1:tv_area_qq.setVisibility(View.VISIBLE);break;
      case 2:tv_area_wx.setVisibility(View.VISIBLE);break;
      case 3:tv_area_qq.setVisibility(View.VISIBLE);tv_area_wx.setVisibility(View.VISIBLE);break;
      default:ViewUtils.setVisible(v_area,false);break;
    }

    //banner赋值
    FragmentHelper.replace(R.id.fl_banner, BannerStringFragment.newInstance(model.getSlide_show()),getSupportFragmentManager());
  }


  @Override
  public void refreshFollow(boolean isFollow) {
    v_follow.setSelected(isFollow);
  }

  @Override
  public void showCoupon(CouponPlaceModel couponModel) {
    // A null model and a count below 1 are treated alike, hiding the coupon badge.
    if (couponModel==null|| couponModel.getTicket_num()<1){
      v_coupon.setVisibility(View.GONE);
    }else{
      tv_coupon_num.setText("x"+couponModel.getTicket_num());
      v_coupon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void playVoice(boolean isPlaying, int voice_time) {

    // Cancelling first keeps at most one countdown running, even when a new playback starts over
    // an old one.
    stopTime();

    // A duration of 0 or less returns after the countdown is stopped and leaves the label
    // unchanged.
    if (voice_time<1){
      return;
    }

    if (isPlaying){
        // Emits 0 to voice_time-1 once per second, starting at once, and counts down from the full
        // length. For example, with voice_time 3 the label shows 3, 2, 1 at 0s, 1s and 2s, and
        // never shows 0.
        subscribe = Observable.intervalRange(0, voice_time, 0, 1, TimeUnit.SECONDS)
            .map(new Function<Long, Long>() {
              @Override
              public Long apply(Long v) throws Exception {
                return voice_time - v;
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long v) throws Exception {
                ViewUtils.setText(tv_voice_time,v+"秒");
              }});
    }else {
      ViewUtils.setText(tv_voice_time,voice_time+"秒");
    }
  }

  private void stopTime(){
    // Clearing the field after dispose lets the next playVoice start from a clean state.
    if (subscribe!=null&&!subscribe.isDisposed()){
      subscribe.dispose();
      subscribe=null;
    }
  }

  @Override
  protected void onDestroy() {
    // Stopping the countdown before super.onDestroy keeps the timer from writing to the label of a
    // destroyed screen.
    stopTime();
    super.onDestroy();
  }

  @OnClick(2131296754)
  void clickBack() {
    onBackPressed();
  }

  @OnClick(R.id.v_follow)
  void clickFollow() {
    if (presenter!=null){
      presenter.followUser();
    }
  }

  @OnClick(R.id.fl_head)
  void clickHead() {
    if (presenter!=null){
      presenter.goToUserPage();
    }
  }

  @OnClick(R.id.fl_voice)
  void clickVoice(){
    presenter.playVoice();
  }

  @OnClick(R.id.v_chat)
  void clickChat(){
    presenter.toChat();
  }

  @OnClick(R.id.v_submit)
  void clickSubmit() {
    presenter.goToPlaceOrder();
  }

}
