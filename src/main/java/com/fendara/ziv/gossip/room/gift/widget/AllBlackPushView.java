/*
 * Animates a gift image flying from its slot to a sender's head area, then drains it as a burst of
 * shrinking copies. Meanwhile a decoration under the name fades in and out. The caller passes the
 * image source and three rects, sets pushNum and an end listener, then calls startPushAnim. That
 * method fades the decoration in, moves and halves the gift, and on completion triggers
 * startEndAnim. The last fade-out of startEndAnim reports to the end listener. Detaching the view
 * cancels the first move.
 */
package com.fendara.ziv.gossip.room.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;

/**
 * 礼物推送动画视图
 */
public class AllBlackPushView extends FrameLayout {

    /**
     * Offset from the gift rect's center to the head rect's center. removeY also subtracts
     * containerViewScreenMarginTop, as the decoration's Y does.
     */
    private int removeX;
    private int removeY;
    private ImageView ivGift;
    private AnimatorSet push;
    /**
     * Durations in milliseconds for the move, the decoration fade-in and fade-out, and each
     * image's final drain.
     */
    private static final int GIFT_PUSH_TIME = 800;
    private static final int NAME_DECORATE_ENTER_TIME = 200;
    private static final int NAME_DECORATE_EXIT_TIME = 200;
    private static final int GIFT_END_PUSH_TIME = 400;
    private String giftImg;
    Rect mHeadRect;
    Rect mNameRect;
    Rect mGiftRect;
    /**
     * Number of gift images drained in startEndAnim; any value of 1 or less, including the default
     * 0, drains just the original.
     */
    int pushNum;
    /**
     * Scale the gift shrinks to during the move, and the scale at which copies start.
     */
    float giftScan = .5f;
    ImageView ivNameDecorate;
    private AnimatorListenerAdapter endListener;
    protected int containerViewScreenMarginTop;

    public AllBlackPushView(Context context, String giftImg, Rect headRect, Rect nameRect, Rect giftRect) {
        super(context);
        setWillNotDraw(false);
        this.giftImg = giftImg;
        this.mHeadRect = headRect;
        this.mNameRect = nameRect;
        this.mGiftRect = giftRect;
        containerViewScreenMarginTop = DisplayUtil.dp2px(24);
        // Example: head center (100, 300), gift center (200, 500) and a 72 px margin give removeX
        // = -100 and removeY = 300 - 72 - 500 = -272.
        removeX = headRect.centerX() - giftRect.centerX();
        removeY = headRect.centerY() - containerViewScreenMarginTop - giftRect.centerY();
        initViews();
    }

    private void initViews() {
        ivGift = new ImageView(getContext());
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mGiftRect.width(), mGiftRect.height());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params);
        layoutParams.leftMargin = mGiftRect.left;
        layoutParams.topMargin = mGiftRect.top;
        ivGift.setLayoutParams(layoutParams);
        setImageView(ivGift);
        addView(ivGift);

        // The decoration spans the name rect's width and sits at its bottom edge less the top
        // margin. It starts invisible until startPushAnim fades it in.
        ivNameDecorate = new ImageView(getContext());
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(mNameRect.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(params1);
        ivNameDecorate.setLayoutParams(layoutParams1);
        ivNameDecorate.setX(mNameRect.left);
        ivNameDecorate.setY(mNameRect.bottom - containerViewScreenMarginTop);
        ivNameDecorate.setAlpha(0);
        ivNameDecorate.setImageResource(R.mipmap.room_gift_all_push_bottom_decorate);
        addView(ivNameDecorate);
    }

    public void setPushNum(int pushNum) {
        this.pushNum = pushNum;
    }

    public void setEndListener(AnimatorListenerAdapter endListener) {
        this.endListener = endListener;
    }

    public void startPushAnim() {
        ObjectAnimator nameAnim = ObjectAnimator.ofFloat(ivNameDecorate, "alpha", 0f, 1f);
        nameAnim.setDuration(NAME_DECORATE_ENTER_TIME);
        push = new AnimatorSet();
        push.playTogether(
                ObjectAnimator.ofFloat(ivGift, "translationX", 0, removeX),
                ObjectAnimator.ofFloat(ivGift, "translationY", 0, removeY),
                ObjectAnimator.ofFloat(ivGift, "scaleX", 1, giftScan),
                ObjectAnimator.ofFloat(ivGift, "scaleY", 1, giftScan));
        // The move waits for the 200 ms fade-in, so the gift moves once the decoration shows and
        // arrives 1000 ms after the call.
        push.setStartDelay(NAME_DECORATE_ENTER_TIME);
        push.setDuration(GIFT_PUSH_TIME);
        nameAnim.start();
        push.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startEndAnim();
            }
        });
        push.start();
    }

    public void startEndAnim() {
        // Copies start 300 ms in and are spaced 300 ms apart, or 200 ms when pushNum exceeds 10;
        // the original gift goes last. Example with pushNum 3: copies at 300 and 600, the gift at
        // 900, and the decoration fade-out starting at 900 + 400 = 1300. The fade-out ends and
        // notifies the listener at 1500.
        int delayStart = 300;
        int increaseDelay = pushNum > 10 ? 200 : 300;
        for (int i = 0; i < pushNum - 1; i++) {
            Animator pushImageAnim = getPushImageAnim(createPushImage(), delayStart);
            pushImageAnim.start();
            delayStart += increaseDelay;
        }
        Animator pushImageAnim = getPushImageAnim(ivGift, delayStart);
        pushImageAnim.start();
        ObjectAnimator nameEndAnim = ObjectAnimator.ofFloat(ivNameDecorate, "alpha", 1f, 0f);
        nameEndAnim.setStartDelay(delayStart + GIFT_END_PUSH_TIME);
        nameEndAnim.setDuration(NAME_DECORATE_EXIT_TIME);
        if (endListener != null) {
            nameEndAnim.addListener(endListener);
        }
        nameEndAnim.start();
    }

    /**
     * A copy with the gift slot's size and margins, at half scale, with X and Y set from removeX
     * and removeY, loaded with the same image.
     */
    private ImageView createPushImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mGiftRect.width(), mGiftRect.height());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params);
        layoutParams.leftMargin = mGiftRect.left;
        layoutParams.topMargin = mGiftRect.top;
        imageView.setLayoutParams(layoutParams);
        imageView.setX(removeX);
        imageView.setY(removeY);
        imageView.setScaleX(giftScan);
        imageView.setScaleY(giftScan);
        addView(imageView);
        setImageView(imageView);
        return imageView;
    }

    private Animator getPushImageAnim(ImageView imageView, int delay) {
        // Each drained image moves further in Y by the head-to-name center distance while it
        // shrinks to zero and fades out over 400 ms. It then removes itself from this view. For
        // example, head center 300 and name center 340 move it another 40 px up.
        int endTranslationY = mHeadRect.centerY() - mNameRect.centerY();
        AnimatorSet pushImageAnim = new AnimatorSet();
        pushImageAnim.playTogether(
                ObjectAnimator.ofFloat(imageView, "translationY", removeY, removeY + endTranslationY),
                ObjectAnimator.ofFloat(imageView, "scaleX", giftScan, 0f),
                ObjectAnimator.ofFloat(imageView, "scaleY", giftScan, 0f),
                ObjectAnimator.ofFloat(imageView, "alpha", 1, 0));
        pushImageAnim.setDuration(GIFT_END_PUSH_TIME);
        pushImageAnim.setStartDelay(delay);
        pushImageAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });
        return pushImageAnim;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancel because cancelling still fires onAnimationEnd, which
        // would otherwise start the drain on a detached view.
        if (push != null && push.isStarted()) {
            push.removeAllListeners();
            push.cancel();
        }
    }

    /**
     * Each call starts its own Glide load of giftImg into the given view.
     */
    private void setImageView(ImageView imageView) {
        Glide.with(getContext()).load(giftImg).into(imageView);
    }
}
