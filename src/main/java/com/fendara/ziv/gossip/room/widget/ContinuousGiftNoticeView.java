/*
 * Shows combo gift notices in up to two stacked slots that slide in from the left, count up as
 * repeat sends arrive and slide out after two idle seconds. showGiftData matches the incoming
 * GiftData against each item's tag by sender, receiver, gift name and gift number. A match updates
 * that item; otherwise createItemView fills a free slot or pushes slot 1 out. The shared state is
 * the itemView1 and itemView2 fields, each item's tags (current GiftData, exit timer Disposable,
 * exiting flag) and waitingData. When slot 1 leaves while slot 2 is occupied, slot 2 slides up
 * into its place and the freed lower slot takes the next gift.
 */
package com.fendara.ziv.gossip.room.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ContinuousGiftNoticeView extends FrameLayout {

    /**
     * One combo message. sendUserId, receivedUserId, giftName and giftNumber identify the session,
     * continueTimes is the count the message reports, and clickNumber records the count already
     * accepted for it.
     */
    public static class GiftData {
        // 数据来源相关
        public String sendUserId; // 发送用户ID
        public String sendUserName; // 发送用户昵称
        public String sendUserHead; // 发送用户头像
        public String receivedUserId; // 接收用户Id
        public String receivedUserName; // 接收用户昵称

        // 礼物相关
        public String giftName; // 礼物名字
        public String giftThumbnailUrl; // 礼物图片地址
        public int giftNumber; // 礼物数量

        // 连击相关
        public long total_value; //计算过后的总金额
        public int continueTimes; // 连击数
        /**
         * Set to continueTimes once a message is accepted, so the next message of the session is
         * ignored if its continueTimes is lower, and otherwise counts up from this value.
         */
        public int clickNumber; // 连击计数
        /**
         * 1-based index into the background and foreground images. Values above 5 use the last
         * image, and values below 1 would index out of range.
         */
        public int continueValueLevel; // 连击价值等级
        /**
         * 1-based index into timesColorArr. Values above 1 also enlarge the count text.
         */
        public int continueTimesLevel; // 连击次数等级
    }

    /**
     * Counted from the latest update, because updateItemView cancels the pending exit timer and
     * delayExit starts a new one.
     */
    private static final int DELAY_SHOW_TIME = 2; // 动画停留时间 2s

    /**
     * Top slot, null when free. After the lower item moves up, it is reassigned to that item.
     */
    private View itemView1; // 动画项1
    /**
     * Lower slot, laid out itemViewMargin below the top one, null when free.
     */
    private View itemView2; // 动画项2
    /**
     * 68dp serves as the lower slot's top margin and as the distance it slides up. Items are 60dp
     * tall, which leaves an 8dp gap between them.
     */
    private int itemViewMargin; // 动画项顶部间隔
    /**
     * Highest continueTimes accepted for the session in slot 1. The count animation runs up to it.
     */
    private int max1;
    private int max2;
    /**
     * Only one gift is held, so a later one that arrives during the same exit replaces it.
     */
    private GiftData waitingData; // 位置1退出中到达的新礼物, 等位置空出后进入
    private Context context;

    public ContinuousGiftNoticeView(Context context) {
        this(context, null);
    }

    public ContinuousGiftNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinuousGiftNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void showGiftData(GiftData giftData){
        manageItemView(giftData);
    }

    public void destroy() {

    }

    private void init() {
        itemViewMargin = (int) DisplayUtil.dip2px(context, 68);
    }

    /**
     * 管理项
     */
    private void manageItemView(final GiftData data) {

        // 先检查是否已有连击会话
        final ViewGroup itemView = getSessionItemView(data);
        // Items whose tag is null are skipped by the lookup, so an item that is sliding out never
        // gets updates, and a repeat of its gift starts a new item.
        if (itemView != null) {
            // 预存的连击数据
            GiftData savedGiftData = (GiftData) itemView.getTag();
            Logger.e("预存连击数据: " + savedGiftData.clickNumber + " : " + savedGiftData.continueTimes + " : " + data.continueTimes);
            // 已有同相会话
            if (itemView == itemView1) {
                // 位置1相同会话
                Logger.e("保存的连击信息item1: 执行动画从" + savedGiftData.continueTimes + " 到 " + max1);
                // 会话连击 判断
                if (data.continueTimes < savedGiftData.clickNumber) {
                    // 数据比原数据小,忽略
                    return;
                }

                // 数据比原数据大，执行动画增长
                max1 = data.continueTimes;
                // A saved clickNumber of 0 means no count has been drawn yet, so the item jumps
                // straight to the new total. If clickNumber already equals the new max, nothing is
                // redrawn and the exit timer keeps running. In every branch data.clickNumber is
                // then set to continueTimes, and because updateItemView tags the item with this
                // same data object, the next message is compared against that count.
                if (savedGiftData.clickNumber == 0) {
                    // 新数据, 等于最大值
                    updateItemView(itemView, data, data.continueTimes);
                } else if (savedGiftData.clickNumber < max1) {
                    // 旧数据 小于最大值, 需要动画增长
                    Logger.e("保存的连击信息item1: 执行动画从" + savedGiftData.continueTimes + " 到 " + max1);
                    // Each frame calls updateItemView with the intermediate count. That call also
                    // re-tags the item and restarts its exit timer, so the item stays up while
                    // counting.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(savedGiftData.clickNumber, max1);
                    // 数据差距，决定动画时间长短
                    int offset = max1 - savedGiftData.clickNumber;
                    if (offset < 5) {
                        valueAnimator.setDuration(100);
                    } else if (offset < 15) {
                        valueAnimator.setDuration(200);
                    } else {
                        valueAnimator.setDuration(300);
                    }
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // For ofInt the animated value is an Integer, so parsing its string
                            // form gives the same int.
                            int value = Integer.parseInt(animation.getAnimatedValue().toString());
                            updateItemView(itemView, data, value);
                        }
                    });
                    valueAnimator.start();
                }
                // 更新点击计数
                data.clickNumber = data.continueTimes;
            } else if (itemView == itemView2) {
                // 位置2相同会话
                // 会话连击 判断
                if (data.continueTimes < savedGiftData.clickNumber) {
                    // 数据比原数据小,忽略
                    return;
                }

                // 数据比原数据大，执行动画增长
                max2 = data.continueTimes;
                // Same steps as slot 1, using max2.
                if (savedGiftData.clickNumber == 0) {
                    // 新数据, 等于最大值
                    updateItemView(itemView, data, data.continueTimes);
                } else if (savedGiftData.clickNumber < max2) {
                    // 旧数据 小于最大值, 需要动画增长
                    Logger.e("保存的连击信息item2: 执行动画从" + savedGiftData.clickNumber + " 到 " + max2);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(savedGiftData.clickNumber, max2);
                    // 数据差距，决定动画时间长短
                    int offset = max2 - savedGiftData.clickNumber;
                    if (offset < 5) {
                        valueAnimator.setDuration(100);
                    } else if (offset < 15) {
                        valueAnimator.setDuration(200);
                    } else {
                        valueAnimator.setDuration(300);
                    }
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = Integer.parseInt(animation.getAnimatedValue().toString());
                            updateItemView(itemView, data, value);
                        }
                    });
                    valueAnimator.start();
                }
                // 更新点击计数
                data.clickNumber = data.continueTimes;
            }
        } else {
            // 无相同会话
            Logger.e("无相同会话.... ");
            // No item matches, so take a free slot or make slot 1 leave first.
            createItemView(data);
        }

    }

    /**
     * 获取已有相同会话项
     */
    private ViewGroup getSessionItemView(GiftData data) {
        // Each child is cast to ViewGroup, since the inflated items are RelativeLayouts. The first
        // matching child wins.
        for (int i=0;i<getChildCount();i++){
            ViewGroup itemView = (ViewGroup) getChildAt(i);
            if (itemView.getTag()!=null) {
                GiftData giftData = (GiftData) itemView.getTag();
                Logger.e("数据比对: "+new Gson().toJson(giftData)+"   ::::  "+new Gson().toJson(data)+"     ::::     "+isSameSessionGift(giftData,data));

                if (isSameSessionGift(giftData, data)) {
                    return itemView;
                }
            }
        }
        return null;
    }

    /**
     * 更新项
     */
    private void updateItemView(ViewGroup itemView, GiftData data, int finishTimes) {
        ImageView giftContinueBackgroundView = itemView.findViewById(R.id.iv_gift_continue_background);
        ImageView giftContinueForegroundView = itemView.findViewById(R.id.iv_gift_continue_foreground);
        TextView timesXView = itemView.findViewById(R.id.tv_gift_continue_times_x);
        TextView timesView = itemView.findViewById(R.id.tv_gift_continue_times);
        RelativeLayout timesAwardBackgroundView = itemView.findViewById(R.id.rl_gift_award_times);
        TextView timesAwardView = itemView.findViewById(R.id.tv_gift_award_times);
        GiftData giftData = (GiftData) itemView.getTag();

        // animateOut clears the tag when an item starts to exit, so late animator frames for that
        // item do nothing.
        if (giftData == null || data == null) return;
        // 更新背景
        boolean isChanged = giftData.continueValueLevel != (data.continueValueLevel);
        if (isChanged)
            setNoticeItemImage(data.continueValueLevel, giftContinueBackgroundView, giftContinueForegroundView, false);
        // A total of 20 or more shows the award badge with that total; a lower total hides it.
        if (data.total_value >= 20) {//奖励礼物价值
            timesAwardBackgroundView.setVisibility(VISIBLE);
            timesAwardView.setText(String.valueOf(data.total_value));
        } else {
            timesAwardBackgroundView.setVisibility(GONE);
        }

        setNoticeContinueTimes(finishTimes, data.continueTimesLevel, timesXView, timesView);
        // 修改退出动画Disposable
        Disposable d = (Disposable) itemView.getTag(R.id.gift_continue_disposable);
        if (d != null)
            d.dispose();
        itemView.setTag(data);
        delayExit(itemView);
    }

    /**
     * 创建项
     */
    private void createItemView(GiftData data) {
        // 位置1先空出，使用位置1
        if (itemView1 == null) {
            // Slots fill from the top. When both are busy, animateOut pushes slot 1 out carrying
            // data. That data is built in the lower slot after slot 2 moves up, or parked in
            // waitingData if slot 1 is already leaving.
            Logger.e("位置空 1");
            // 加入顶部项
            buildNoticeItemView(false, data, 1);
        } else if (itemView2 == null) {
            Logger.e("位置空 2");
            // 加入下方项
            buildNoticeItemView(true, data, 2);
        } else {
            // 两个位置都已占用, 先退出位置1
            animateOut(itemView1, data);
            Logger.e("位置空 无");
        }
    }

    /**
     * 构建项
     */
    private void buildNoticeItemView(boolean offset, GiftData data, int position) {
        // Each notice is a fresh full-width item 60dp high, and the lower slot gets itemViewMargin
        // as its top margin.
        ViewGroup itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_item_gift_continue_notice, this, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtil.dip2px(context, 60));
        if (offset) {
            layoutParams.topMargin = itemViewMargin;
        }
        addView(itemView, layoutParams);
        // The tag holds the item's current GiftData, which getSessionItemView matches on and
        // updateItemView replaces.
        itemView.setTag(data);

        ImageView giftContinueBackgroundView = itemView.findViewById(R.id.iv_gift_continue_background);
        ImageView giftContinueForegroundView = itemView.findViewById(R.id.iv_gift_continue_foreground);
        TextView sendUserNameView = itemView.findViewById(R.id.tv_send_user);
        ImageView sendHeadView = itemView.findViewById(R.id.iv_send_user_head);
        TextView receivedUserNameView = itemView.findViewById(R.id.tv_receive_user);
        ImageView dotView = itemView.findViewById(R.id.iv_gift);
        TextView dotNumBerView = itemView.findViewById(R.id.tv_gift_number);
        TextView timesXView = itemView.findViewById(R.id.tv_gift_continue_times_x);
        TextView timesView = itemView.findViewById(R.id.tv_gift_continue_times);
        RelativeLayout timesAwardBackgroundView = itemView.findViewById(R.id.rl_gift_award_times);
        TextView timesAwardView = itemView.findViewById(R.id.tv_gift_award_times);


        // 填充数据
        sendUserNameView.setText(data.sendUserName);
        receivedUserNameView.setText(data.giftName);
        Glide.with(context)
                .load(data.giftThumbnailUrl)
                .apply(RequestOptions.fitCenterTransform())
                .into(dotView);
        Glide.with(context)
                .load(data.sendUserHead)
                .circleCrop()
                .into(sendHeadView);
        // For a gift count of 1 or less, the count label keeps what the layout gives it.
        if (data.giftNumber > 1) {
            dotNumBerView.setText("x" + data.giftNumber);
        }
        if (data.total_value >= 20) {//奖励礼物价值
            timesAwardBackgroundView.setVisibility(VISIBLE);
            timesAwardView.setText(String.valueOf(data.total_value));
        } else {
            timesAwardBackgroundView.setVisibility(GONE);
        }
        setNoticeContinueTimes(data.continueTimes, data.continueTimesLevel, timesXView, timesView);
        // Position 1 means the top slot, and any other value means the lower one.
        if (position == 1) {
            itemView1 = itemView;
        } else {
            itemView2 = itemView;
        }

        // The slide-in ends by starting the exit timer, and the first image load uses the fade.
        animateIn(itemView);
        setNoticeItemImage(data.continueValueLevel, giftContinueBackgroundView, giftContinueForegroundView, true);
    }

    /**
     * 设置图片资源
     */
    private void setNoticeItemImage(int level, final ImageView giftContinueBackgroundView, final ImageView giftContinueForegroundView, final boolean fade) {
        // Levels are 1-based: 7 is clamped to 5 and becomes index 4, the last image. A level below
        // 1 would give a negative index. Both arrays are clamped by the foreground length, so they
        // must stay the same size.
        if (level > noticeForegroundResArr.length) {
            level = noticeForegroundResArr.length;
        }
        level -= 1;

        // Glide skips its transition when the image comes from the memory cache, so in that case
        // the listener starts the same animation itself. Returning false lets Glide still set the
        // image.
        if (fade) {
            Glide.with(context)
                    .load(noticeBackgroundResArr[level])
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
                            if (dataSource == DataSource.MEMORY_CACHE) {
                                giftContinueBackgroundView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_continue_bg));
                            }
                            return false;
                        }
                    })
                    .transition(GenericTransitionOptions.with(R.anim.gift_continue_bg))
                    .into(giftContinueBackgroundView);
        } else {
            Glide.with(context)
                    .load(noticeBackgroundResArr[level])
                    .into(giftContinueBackgroundView);
        }
        // The foreground always animates in, whatever the fade value.
        Glide.with(context)
                .load(noticeForegroundResArr[level])
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean isFirstResource) {
                        if (dataSource == DataSource.MEMORY_CACHE) {
                            giftContinueForegroundView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_continue_fore));
                        }
                        return false;
                    }
                })
                .transition(GenericTransitionOptions.with(R.anim.gift_continue_fore))
                .into(giftContinueForegroundView);
    }

    /**
     * 设置连击次数
     */
    private void setNoticeContinueTimes(int times, int level, TextView timesXView, TextView timesView) {
        // Levels above 1 get 26sp and 40sp text, while other levels keep the sizes already on the
        // view.
        if (level > 1) {
            timesXView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            timesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }
        // 1-based like the images: level 1 uses the first color and anything above 6 uses the
        // last. A level below 1 would index out of range.
        if (level > timesColorArr.length) {
            level = timesColorArr.length;
        }
        level -= 1;
        timesXView.setTextColor(timesColorArr[level]);
        timesView.setTextColor(timesColorArr[level]);
        // The count is shown with a trailing space.
        timesView.setText(String.valueOf(times) + " ");
    }


    /**
     * 项动画进入
     */
    private void animateIn(final ViewGroup itemView) {
        // The item starts one item-width to the left and slides into place in 400ms. fillAfter
        // keeps the end position.
        Animation inAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        );
        inAnimation.setDuration(400);
        inAnimation.setFillAfter(true); // 保留位置
        // 进入动画事件
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit timer starts only after the item is fully in.
                delayExit(itemView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        itemView.startAnimation(inAnimation);
    }

    /**
     * 延迟退出
     */
    private void delayExit(final ViewGroup itemView) {
        // 检查连击数是否达到关键点
        GiftData giftData = (GiftData) itemView.getTag();
        // Only exact key counts pulse the count to 2x. For example, 66 pulses to 2x while 67
        // pulses to 1.5x.
        boolean isAnimation = isKeyContinueTimes(giftData.continueTimes);
        animateContinueTimes(itemView, isAnimation);

        // The Disposable is stored on the item so updateItemView and animateOut can cancel it. The
        // result is observed on the main thread because animateOut changes views.
        itemView.setTag(R.id.gift_continue_disposable, Observable.just("delay exit")
                .delay(DELAY_SHOW_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        animateOut(itemView, null);
                    }
                }));
    }

    /**
     * 项动画退出
     */
    private void animateOut(final View itemView, final GiftData data) {
        // 退出动画未执行时，执行; 已在退出时, 新礼物等下一个空出的位置
        if (itemView.getTag(R.id.gift_continue_exiting) != null) {
            // A gift that arrives while slot 1 is already leaving is parked. A call with null
            // data, as from the exit timer, changes nothing.
            if (data != null) waitingData = data;
            return;
        }

        // The flag is set before the animation starts, so a second call for the same item, from
        // the timer or a new gift, is absorbed by the check above.
        itemView.setTag(R.id.gift_continue_exiting, true); // 标记退出标志
        itemView.setTag(null);
        // Cancelling the timer stops it from calling animateOut again for this item.
        Disposable d = (Disposable) itemView.getTag(R.id.gift_continue_disposable);
        if (d != null) d.dispose(); // 取消延迟退出
        itemView.setTag(R.id.gift_continue_disposable, null);

        // The item slides one item-width left in 200ms, and fillAfter keeps it out of view until
        // removeView.
        Animation outAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        );
        outAnimation.setDuration(200);
        outAnimation.setFillAfter(true);
        // 退出动画监听
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 移除控件
                removeView(itemView);
                // When slot 1 leaves and slot 2 is empty, slot 1 is freed. Otherwise slot 2 moves
                // up, and any pending data is built in the freed slot 2. A freed slot takes a gift
                // that waited.
                if (itemView == itemView1) {
                    if (itemView2 == null) {
                        itemView1 = null;
                        if (waitingData != null) createItemView(takeWaitingData());
                        return;
                    }
                    // 下方项上移
                    animateMoveUpItemView(itemView2, data);
                } else {
                    // Any item other than the current slot 1 is treated as the lower slot.
                    itemView2 = null;
                    if (waitingData != null) createItemView(takeWaitingData());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        itemView.startAnimation(outAnimation);
    }

    /**
     * 取出等待中的礼物
     */
    private GiftData takeWaitingData() {
        // Returns the parked gift and clears it so that it is built only once.
        GiftData data = waitingData;
        waitingData = null;
        return data;
    }

    /**
     * 向上移动下项目
     */
    private void animateMoveUpItemView(final View itemView, final GiftData data) {
        // The move starts from the current translation. The item still has its itemViewMargin top
        // margin, so moving up by that amount lines it up with the top slot.
        float y = itemView.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "translationY", new float[]{y, y - itemViewMargin});
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The moved item becomes slot 1, and slot 2 is free for the pending data, or else
                // for a gift that waited while slot 1 was leaving.
                itemView1 = itemView;
                itemView2 = null;
                // A gift handed in by animateOut goes first, and any parked waitingData then stays
                // for a later free slot.
                GiftData next = data != null ? data : takeWaitingData();
                Logger.e("位置空 通知项向上移动" + (next != null));
                if (next != null) {
                    buildNoticeItemView(true, next, 2);
                } else {
                    itemView2 = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /*----  数   据   ----*/

    private int[] continueTimesKeyArr = new int[]{10, 66, 188, 520, 1314};
    /**
     * Six count colors, indexed by continueTimesLevel minus 1.
     */
    private int[] timesColorArr = new int[]{-1, -6498817, -13565978, -7929997, -22576, -465124};
    private int[] noticeBackgroundResArr = new int[]{
            R.mipmap.room_gift_continue_info_bar_base_bg,
            R.mipmap.room_gift_continue_info_bar_200_bg,
            R.mipmap.room_gift_continue_info_bar_1000_bg,
            R.mipmap.room_gift_continue_info_bar_3344_bg,
            R.mipmap.room_gift_continue_info_bar_33440_bg
    };
    private int[] noticeForegroundResArr = new int[]{
            R.mipmap.room_gift_continue_info_bar_base,
            R.mipmap.room_gift_continue_info_bar_200,
            R.mipmap.room_gift_continue_info_bar_1000,
            R.mipmap.room_gift_continue_info_bar_3344,
            R.mipmap.room_gift_continue_info_bar_33440
    };

    /**
     * 判定连击数为 梯度值
     */
    private boolean isKeyContinueTimes(int continueTimes) {
        for (int i = 0; i < continueTimesKeyArr.length; i++) {
            if (continueTimes == continueTimesKeyArr[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判定礼物是同一会话发送的
     */
    private boolean isSameSessionGift(GiftData past, GiftData now) {
        // Two messages belong to one combo when sender id, receiver id, gift name and per-send
        // gift number all match. equals is called on the new message's fields, so those three
        // strings must not be null.
        return now.sendUserId.equals(past.sendUserId)
                && now.receivedUserId.equals(past.receivedUserId)
                && now.giftName.equals(past.giftName)
                && now.giftNumber == past.giftNumber;
    }

    /**
     * 梯度连击动画
     */
    private void animateContinueTimes(ViewGroup itemView, boolean needAnim) {
        View timesXView = itemView.findViewById(R.id.tv_gift_continue_times_x);
        View timesView = itemView.findViewById(R.id.tv_gift_continue_times);
        animateContinueTimesView(timesXView, needAnim);
        animateContinueTimesView(timesView, needAnim);
    }

    /**
     * With the pivot at the top-left corner, the count grows right and down. It scales from 1 to
     * the peak and back to 1 in 200ms on both axes.
     */
    private void animateContinueTimesView(View targetView, boolean needAnim) {
        targetView.setVisibility(VISIBLE);
        targetView.setPivotX(0f);
        targetView.setPivotY(0f);
        float scale = needAnim ? 2f : 1.5f;

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "scaleX", new float[]{1f, scale, 1f});
        animatorX.setDuration(200);
        animatorX.start();

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "scaleY", new float[]{1f, scale, 1f});
        animatorY.setDuration(200);
        animatorY.start();
    }
}
