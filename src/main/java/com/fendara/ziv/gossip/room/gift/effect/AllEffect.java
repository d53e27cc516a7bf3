/*
 * Plays a three-stage gift banner in a FrameLayout. An AllLightView slides in from the right, and
 * then one AllBlackPushView per AllPushBean target plays its push animation. When the last-created
 * push view ends, the banner slides out to the left, is removed and onNextEffect hands control to
 * the wrapped effect. The layout's width and height are read once in the constructor, so the
 * layout should already be laid out. The banner background comes from the gift's style level.
 */
package com.fendara.ziv.gossip.room.gift.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.gift.bean.AllPushBean;
import com.fendara.ziv.gossip.room.gift.widget.AllBlackPushView;
import com.fendara.ziv.gossip.room.gift.widget.AllLightView;
import com.fendara.ziv.gossip.room.msg.GiftBean;

import java.util.List;

/**
 *  描述 敲蒙版及播放效果动画
 **/
public class AllEffect implements Effect {

    /**
     * Duration in milliseconds of both the slide-in and the slide-out of the light view.
     */
    private int enterTime = 500;
    private FrameLayout layout;
    private Effect effect;

    private List<AllPushBean> entities;
    private GiftBean entity;
    private Context mContext;
    private AllLightView lightView;

    private int parentWidth;
    private int parentHeight;

    private AllAnimType animType;

    public AllEffect(FrameLayout layout, GiftBean entity, Effect effect, List<AllPushBean> entities) {
        this.layout = layout;
        this.entity = entity;
        this.effect = effect;
        this.entities = entities;
        this.mContext = layout.getContext();
        this.parentWidth = layout.getWidth();
        this.parentHeight = layout.getHeight();
        // Style level 1 gives VIOLET, 2 gives BLUE, and any other value gives BLACK.
        this.animType = initGiftType(entity);
    }

    private AllAnimType initGiftType(GiftBean entity) {


        int style_level = entity.getStyle_level();
        if (style_level == 1) {
            return AllAnimType.VIOLET;
        } else if (style_level == 2) {
            return AllAnimType.BLUE;
        } else {
            return AllAnimType.BLACK;
        }
    }

    /**
     * Builds an 80dp square centred horizontally in the layout whose bottom edge is the light
     * view's top. For example, at 3 px per dp the side is 240 px, so a 1080 px wide layout gives
     * left 420, right 660 and top = bottom − 240. getTop() ignores the translation set on the
     * light view.
     */
    private Rect measureImageRect() {
        float dp2px = DisplayUtil.dp2px(80f);
        int parentCenterX = layout.getWidth() / 2;
        int top = lightView.getTop();
        int left = (int) (parentCenterX - dp2px / 2);
        int rigth = (int) (parentCenterX + dp2px / 2);
        int bottom = top;
        top = (int) (bottom - dp2px);
        return new Rect(left, top, rigth, bottom);
    }

    @Override
    public void start() {
        initLightView();
    }

    @Override
    public void onNextEffect() {
        effect.onNextEffect();
    }

    private void initLightView() {
        int x = parentWidth;
        // Starts fully off the right edge and lifted by 10% of the layout height above the
        // bottom-centre gravity position.
        int y = (int) -(parentHeight * 0.1f);
        lightView = new AllLightView(mContext);
        // −2 is WRAP_CONTENT for both dimensions.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lightView.setTranslationX(x);
        lightView.setTranslationY(y);
        lightView.setSendHeadImg(entity.getSend_head_portrait());
        lightView.setSendName(entity.getSend_nickname());
        lightView.setGiftImg(entity.getGift_url());
        lightView.setTvGiftNum(entity.getSend_num());
        // BLUE and VIOLET pick their own light background; BLACK, the fallback for any other style
        // level, picks the black one.
        int bgImg = AllAnimType.BLUE == animType ? R.mipmap.room_gift_all_gift_light_blue : (AllAnimType.VIOLET == animType ? R.mipmap.room_gift_all_gift_light_volte : R.mipmap.room_gift_all_gift_light_black);
        lightView.setBgImg(bgImg);
        layout.addView(lightView, lp);


        Animator lightAnim = getLightEnterAnim(lightView, enterTime);

        lightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The push views are created only after the slide-in finishes, because
                // measureImageRect reads the light view's position in the layout.
                initPushView();
            }
        });

        lightAnim.start();
    }

    /**
     * Removes its push view when that view's animation ends. Only the adapter built with startEnd
     * true then starts the banner's exit.
     */
    private class PushViewAdapter extends AnimatorListenerAdapter {
        View view;
        boolean startEnd;

        public PushViewAdapter(boolean next, View view) {
            this.startEnd = next;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            layout.removeView(view);
            if (startEnd) {
                startEndAnim();
            }
        }
    }

    private void initPushView() {
        int size = entities.size();
        // With no targets the banner goes straight to its exit animation.
        if (size < 1) {
            this.startEndAnim();
            return;
        }
        // −1 is MATCH_PARENT, so every push view covers the whole layout and draws from its own
        // rectangles.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        Rect showRect = measureImageRect();

        int pushNum = getPushNum();
        for (int i = 0; i < size; i++) {
            AllPushBean entity = entities.get(i);
            AllBlackPushView pushView = new AllBlackPushView(layout.getContext(), this.entity.getGift_url(), entity.getHeadRect(), entity.getNameRect(), showRect);
            pushView.setPushNum(pushNum);
            // Only the view for the last index gets startEnd true, so the exit starts when that
            // view's animation ends.
            pushView.setEndListener(new PushViewAdapter((i == (size - 1)), pushView));
            layout.addView(pushView, lp);
            pushView.startPushAnim();
        }
    }

    private void startEndAnim() {
        Animator end = getLightExitAnim(lightView, enterTime);
        end.start();
    }

    private Animator getLightEnterAnim(View view, int time) {
        Animator animator = ObjectAnimator.ofFloat(view, "translationX", parentWidth, 0);
        animator.setDuration(time);
        return animator;
    }

    private Animator getLightExitAnim(final View view, int time) {
        // Slides from its resting place to one layout width off the left edge.
        Animator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -parentWidth);
        animator.setDuration(time);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The light view is removed before handing off, so the next effect starts with the
                // banner gone.
                layout.removeView(view);
                AllEffect.this.onNextEffect();
            }
        });
        return animator;
    }

    /**
     * Maps the sent count to the number of pushes, using the same table as PushEffect: for example
     * 520 gives 16 and 1314 gives 28. Any count not listed falls through default into case 1 and
     * gives 1.
     */
    private int getPushNum() {
        int send_num = entity.getSend_num();
        switch (send_num) {
            default:
            case 1:
                return 1;
            case 38:
                return 3;
            case 66:
                return 6;
            case 188:
                return 10;
            case 520:
                return 16;
            case 1314:
                return 28;
        }
    }

    /**
     * end and onDestroy do nothing; the effect finishes only through its exit animation.
     */
    @Override
    public void end() {

    }

    @Override
    public void onDestroy() {

    }

    enum AllAnimType {
        BLACK, BLUE, VIOLET
    }

}
