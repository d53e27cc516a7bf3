/*
 * Plays the animation for one gift sent to one receiver or to several. play stores the GiftBean
 * and start runs an Rx chain. On the computation scheduler, the gift becomes a GiftPlayerBean
 * holding either per-receiver rectangles or a start/end point pair, both fetched through
 * RunPosition. Back on the main thread, an AllEffect, PushEffect or TypeEffect is created,
 * possibly wrapped in TypeEffect, and started. The effect and the subscription are kept in fields
 * so onDestroy can tear both down.
 */
package com.fendara.ziv.gossip.room.gift;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.room.gift.bean.AllPushBean;
import com.fendara.ziv.gossip.room.gift.bean.GiftPlayerBean;
import com.fendara.ziv.gossip.room.gift.bean.PushBean;
import com.fendara.ziv.gossip.room.gift.effect.AllEffect;
import com.fendara.ziv.gossip.room.gift.effect.Effect;
import com.fendara.ziv.gossip.room.gift.effect.PushEffect;
import com.fendara.ziv.gossip.room.gift.effect.TypeEffect;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * - 只处理一个礼物，它可能是全麦礼物，也可能是单个礼物
 */
public class GiftPlayer implements Effect {
    /**
     * Holds only the most recently built effect. Each start overwrites it, so onDestroy reaches
     * just that one.
     */
    private Effect effect;
    private FrameLayout bottomLayout;
    private FrameLayout centerLayout;
    private RunPosition runPosition;

    /**
     * Written by play and read by start, which captures its current value into the Observable.
     */
    private GiftBean giftBean;          // 待处理礼物数据

    // 动画执行disposable
    private Disposable animationDisposable;

    public GiftPlayer(FrameLayout bottomLayout, FrameLayout centerLayout, RunPosition runPosition) {
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.runPosition = runPosition;
    }

    /**
     * 入口
     */
    public void play(GiftBean giftBean) {
        this.giftBean = giftBean;

        start();
    }

    @Override
    public void start() {
        // Observable.just captures giftBean now, so a later play with another gift leaves this
        // chain unchanged. The chain is tied to bottomLayout with RxLifecycleAndroid.bindView both
        // before and after the map. The map runs on the computation scheduler, while the effects
        // are built on the main thread.
        animationDisposable = Observable.just(giftBean)
                .subscribeOn(Schedulers.computation())
                .compose(RxLifecycleAndroid.bindView(bottomLayout))
                .map(new Function<GiftBean, GiftPlayerBean>() {
                    @Override
                    public GiftPlayerBean apply(GiftBean giftBean) {
                        GiftPlayerBean giftPlayerBean = new GiftPlayerBean(giftBean);

                        // 结构化数据后调用坐标接口封装礼物数据
                        String receiveId = giftBean.getReceive_user_id();
                        List<UserModel> receiveUsers = giftBean.getReceive_user_info_arr();
                        List<String> receiveIds = new ArrayList<>();
                        // With no receiver list, the single receive_user_id is used, so receiveIds
                        // has exactly one entry, possibly null. A list with one user also takes
                        // the single path.
                        if (CollectionUtil.isEmpty(receiveUsers)) {
                            // 此时注意处理赠送全部的情况
                            receiveIds.add(receiveId);
                        } else {
                            for (UserModel userModel : receiveUsers) {
                                receiveIds.add(userModel.getUser_id());
                            }
                        }

                        // Two or more receivers take the multi path. Each receiver whose header
                        // and name rectangles both resolve adds one AllPushBean. Receivers without
                        // both rectangles are dropped, so entities can be shorter than receiveIds
                        // or empty.
                        if (receiveIds.size() > 1) {
                            // 全麦礼物数据获取
                            List<AllPushBean> entities = new ArrayList<>();
                            for (String userId : receiveIds) {
                                Rect headerRect = runPosition.getSeatHeaderRectByUserId(userId);
                                Rect nameRect = runPosition.getNameRectFromIdByUserId(userId);
                                if (headerRect != null && nameRect != null) {
                                    AllPushBean allPushBean = new AllPushBean(headerRect, nameRect);
                                    entities.add(allPushBean);
                                }
                            }
                            giftPlayerBean.setEntities(entities);
                        } else {
                            // 单个礼物动画的数据获取
                            // 开始组装PushEntities

                            // 送礼物的用户
                            Point sfrom = runPosition.getSeatHeaderCenterPoint(giftBean.getSend_user_id());
                            // A sender not found on a seat starts from the top centre of
                            // bottomLayout. With a measured width of 300, the start point is (150,
                            // 0).
                            if (sfrom == null) {
                                sfrom = new Point(bottomLayout.getMeasuredWidth() / 2, 0);
                            }

                            // 接收礼物的用户
                            Point sto = null;
                            // An empty receiver id skips the lookup and falls back to the same
                            // top-centre point used for the sender.
                            if (!TextUtils.isEmpty(receiveId)) {
                                sto = runPosition.getSeatHeaderCenterPoint(receiveId);
                            }
                            if (sto == null) {
                                sto = new Point(bottomLayout.getMeasuredWidth() / 2, 0);
                            }

                            PushBean pushBean = new PushBean(sfrom, sto, giftBean.getGift_url(), giftBean.getSend_num());
                            giftPlayerBean.setPushEntity(pushBean);
                        }

                        return giftPlayerBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 转换回主线程
                .compose(RxLifecycleAndroid.bindView(bottomLayout))                // 手动绑定活动周期
                .subscribe(new Consumer<GiftPlayerBean>() {
                    @Override
                    public void accept(GiftPlayerBean giftPlayerBean) throws Exception {
                        GiftBean giftBean = giftPlayerBean.getGiftBean();

                        // 结构化数据后调用坐标接口封装礼物数据
                        String receiveId = giftBean.getReceive_user_id();
                        List<UserModel> receiveUsers = giftBean.getReceive_user_info_arr();
                        List<String> receiveIds = new ArrayList<>();
                        // Repeats the receiver-list derivation from the map step so this branch
                        // matches the one that shaped giftPlayerBean.
                        if (CollectionUtil.isEmpty(receiveUsers)) {
                            // 此时注意处理赠送全部的情况
                            receiveIds.add(receiveId);
                        } else {
                            for (UserModel userModel : receiveUsers) {
                                receiveIds.add(userModel.getUser_id());
                            }
                        }

                        if (receiveIds.size() > 1) {
                            // 全麦礼物数据获取
                            effect = new AllEffect(bottomLayout, giftBean, GiftPlayer.this, giftPlayerBean.getEntities());

                            // The multi-receiver effect is wrapped in TypeEffect only when
                            // gift_animation is non-empty. It gets a fresh, empty SparseArray.
                            if (!TextUtils.isEmpty(giftBean.getGift_animation())) {
                                SparseArray<Effect> effects = new SparseArray<>();
                                // 需要区分是否有礼物特效配置
                                effect = new TypeEffect(effect, giftBean, centerLayout, effects);
                            }

                            effect.start();
                        } else {
                            // 单个礼物动画的数据获取
                            SparseArray<Effect> effects = new SparseArray<>();
                            // A receive id of exactly "0" skips the push motion and plays only the
                            // centre TypeEffect, with no inner effect.
                            if ("0".equals(receiveId)) {
                                // 只处理中间礼物
                                effect = new TypeEffect(null, giftBean, centerLayout, effects);
                                effect.start();
                            } else {
                                // 先推送
                                effect = new PushEffect(bottomLayout,
                                        giftPlayerBean.getPushEntity(), GiftPlayer.this, effects, giftBean.getStyle_level());

                                // Otherwise PushEffect moves the gift from the sender point to the
                                // receiver point. When checkSvgaEffect passes, TypeEffect wraps
                                // it, and both share the same effects array.
                                if (checkSvgaEffect(giftBean)) {
                                    // 需要区分是否有礼物特效配置
                                    effect = new TypeEffect(effect, giftBean, centerLayout, effects);
                                }

                                effect.start();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from either step are only printed, and no effect starts for that
                        // gift.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void end() {   // 结束调用钩子函数

    }

    @Override
    public void onNextEffect() {    // 下一个动画钩子触发

    }

    @Override
    public void onDestroy() {
        // effect stays null until the main-thread step runs, and the disposable stays null until
        // start is called, hence both checks.
        if (effect != null) {
            effect.onDestroy();
        }

        if (animationDisposable != null) {
            animationDisposable.dispose();
        }
    }

    private boolean checkSvgaEffect(GiftBean giftBean) {
        int number = giftBean.getNumber();
        // Requires number to be exactly 1. Then a non-empty gift_animation or a send_num of 1314
        // enables the centre effect. For example, number 1 with no animation and send_num 1314
        // returns true, while number 2 returns false whatever else is set.
        if (number != 1) return false; // 多个礼物无

        return !TextUtils.isEmpty(giftBean.getGift_animation()) || giftBean.getSend_num() == 1314;
    }

    /**
     * 是否需要播放灯光
     */
    private boolean checkLightEffect(GiftBean giftBean) {
        return false;
    }



    /**
     * 定位算法回调
     */
    public interface RunPosition {
        Point getSeatHeaderCenterPoint(String id); // 获取中心坐标
        Rect getSeatHeaderRectByUserId(String uuid); // 获取区域头像坐标
        Rect getNameRectFromIdByUserId(String userId); // 获取名称坐标
    }
}
