/*
 * Flies copies of a gift image from a start point to the container's centre and on to an end
 * point. start() registers this effect in the shared finish stack. An Rx interval then emits num
 * ticks, and on the main thread each tick adds an ImageView and runs an enter set followed by a
 * delayed leave set. When the last tick's leave set ends, end() removes the registration and tries
 * to hand off to the next effect. The running sets are kept in a HashSet so that onDestroy can
 * cancel them.
 */
package com.fendara.ziv.gossip.room.gift.effect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.commutils.DisplayUtil;
import com.fendara.ziv.gossip.room.gift.bean.PushBean;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PushEffect extends GiftEffect {
    /**
     * 预设值
     *
     * @see #animMode
     */
    public static final int EFFECT_PUSH = 0;
    // 礼物大小
    private static final int IMAGE_SIZE_DP = 60;
    /**
     * 动画执行一次的间隔时间
     */
    private static final int DEF_ENTER_TIME = 600;
    /**
     * Default gap in milliseconds between two emitted images; init lowers it for large counts.
     */
    private static final int DEF_INTERVAL_TIME = 400;
    private static final int DEF_SCAN_TIME = 400;
    /**
     * 动画的缩放值
     */
    private static final float DEF_MIN_SCAN = 0.0f;
    /**
     * Images are scaled from 0 up to 1.5 on entry, rest at 1.0 in the two-step paths, and shrink
     * back to 0 on exit.
     */
    private static final float DEF_MAX_SCAN = 1.5f;
    private static final float DEF_CENTER_SCAN = 1.0f;
    private PushBean entity;
    private int animMode;
    /**
     * 容器距离屏幕最顶部的距离
     */
    private int containerViewScreenMarginTop;
    /**
     * 礼物宽高
     */
    private int imageSize;
    private int intervalTime;

    /**
     * 弹出个数
     */
    private long num;
    /**
     * 控制礼物弹出的位置
     */
    private Point startPoint;
    private Point endPoint;
    private Point mCenterPoint;


    /**
     * Holds every enter and leave set that has not finished yet, so onDestroy can cancel them.
     */
    private Set<AnimatorSet> animatorSet;


    /**
     * 礼物效果
     *
     * @param layout      容器
     * @param entity      数据
     * @param effect      下一个
     * @param mFinishStack 栈，保证当前没有其他效果才会弹出效果
     */
    public PushEffect(FrameLayout layout, PushBean entity, Effect effect, SparseArray<Effect> mFinishStack, int animMode) {
        // init() reads the layout's screen location and measured size, so the layout must be
        // attached and measured before this constructor runs.
        super(effect, layout, mFinishStack);
        this.entity = entity;
        this.animMode = animMode;
        init();
    }

    /**
     * 初始化基础数据
     */
    private void init() {
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        // The container's screen top is subtracted from the PushBean's screen points to turn them
        // into layout coordinates.
        containerViewScreenMarginTop = location[1];
        animatorSet = new HashSet<>();
        intervalTime = DEF_INTERVAL_TIME;
        // Outside EFFECT_PUSH mode exactly one image is shown.
        num = 1;
        // The sent count picks how many images fly and how often. For example, 188 gives 10 images
        // every 400 ms, 520 gives 16 every 200 ms and 1314 gives 28 every 150 ms; any unlisted
        // count gives 1.
        if (animMode == EFFECT_PUSH) {
            int num = entity.getNum();
            switch (num) {
                case 1:
                default:
                    this.num = 1;
                    break;
                case 38:
                    this.num = 3;
                    break;
                case 66:
                    this.num = 6;
                    break;
                case 188:
                    this.num = 10;
                    break;
                case 520:
                    this.num = 16;
                    intervalTime = 200;
                    break;
                case 1314:
                    this.num = 28;
                    intervalTime = 150;
                    break;
            }
        }
        imageSize = DisplayUtil.dp2px(IMAGE_SIZE_DP);
        // This point is a top-left corner, already offset by half the image size. For example, a
        // 1080 × 1920 layout with a 180 px image gives (450, 870), which puts the image's centre
        // at the layout centre.
        mCenterPoint = new Point(layout.getMeasuredWidth() / 2 - imageSize / 2, layout.getMeasuredHeight() / 2 - imageSize / 2);
        // Start and end are treated as image centres; the animators subtract half the size when
        // they use them.
        startPoint = measurePoint(entity.getStart(), imageSize);
        endPoint = measurePoint(entity.getEnd(), imageSize);
    }

    /**
     * Only y is shifted: a screen y of 500 with the container at 100 gives 400, while x is kept as
     * is.
     */
    private Point measurePoint(Point start, int size) {
        return new Point(start.x, start.y - containerViewScreenMarginTop);
    }

    @Override
    public void start() {
        // Key EFFECT_PUSH (0) holds this effect until end(); put replaces any entry already stored
        // under that key.
        mFinishStack.put(EFFECT_PUSH, this);
        // The interval completes after num ticks. Ticks from num onward are dropped, and the
        // subscription also ends when the layout detaches.
        Observable.interval(intervalTime, TimeUnit.MILLISECONDS)
                .take(num)
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return aLong < num;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.<Long>bindView(layout))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(final Long aLong) throws Exception {
                        // Each tick gets its own view, placed with its centre on the start point
                        // before the enter set runs.
                        final ImageView view = createImageView(startPoint, imageSize);
                        layout.addView(view);
                        AnimatorSet enterAnimatorSet = buildEnterAnimatorSet(view);
                        // Both sets are tracked before they start, so onDestroy can cancel a leave
                        // set even while it is still waiting for its enter set.
                        animatorSet.add(enterAnimatorSet);
                        final AnimatorSet leaveAnimatorSet = buildLeaveAnimatorSet(view);
                        animatorSet.add(leaveAnimatorSet);
                        enterAnimatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // remove returns false once onDestroy has cleared the set, so a
                                // cancelled enter set does not go on to start its leave set.
                                if (animatorSet.remove(animation)) {
                                    leaveAnimatorSet.start();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        leaveAnimatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                layout.removeView(view);
                                animatorSet.remove(animation);
                                // Ticks count from 0, so only the image from the final tick ends
                                // the effect; with num 3 that is tick 2.
                                if (aLong == num - 1) {
                                    end();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        enterAnimatorSet.start();
                    }
                });

    }

    private AnimatorSet buildLeaveAnimatorSet(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A non-positive end y means the end point is at or above the container's top. Then a
        // single 600 ms set shrinks the image from 1.5 to 0 while it moves.
        if (endPoint.y <= 0) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", DEF_MAX_SCAN, DEF_MIN_SCAN),
                    ObjectAnimator.ofFloat(view, "scaleY", DEF_MAX_SCAN, DEF_MIN_SCAN),
                    ObjectAnimator.ofFloat(view, "X", mCenterPoint.x, endPoint.x - imageSize / 2),
                    ObjectAnimator.ofFloat(view, "Y", mCenterPoint.y, endPoint.y - imageSize / 2)
            );
            animatorSet.setDuration(DEF_ENTER_TIME);
        } else {
            // Runs after the move: the image shrinks from 1.0 to 0 over 400 ms wherever the move
            // left it.
            AnimatorSet disappearAnimatorSet = new AnimatorSet();// 中心点退出
            disappearAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", DEF_CENTER_SCAN, DEF_MIN_SCAN),
                    ObjectAnimator.ofFloat(view, "scaleY", DEF_CENTER_SCAN, DEF_MIN_SCAN)
            );
            disappearAnimatorSet.setDuration(DEF_SCAN_TIME);

            AnimatorSet moveAnimatorSet = new AnimatorSet();// 移动退出
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", DEF_MAX_SCAN, DEF_CENTER_SCAN);
            scaleX.setDuration(DEF_ENTER_TIME);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", DEF_MAX_SCAN, DEF_CENTER_SCAN);
            scaleY.setDuration(DEF_ENTER_TIME);
            ObjectAnimator x = ObjectAnimator.ofFloat(view, "X", mCenterPoint.x, endPoint.x - imageSize / 2);
            x.setDuration(DEF_ENTER_TIME);
            ObjectAnimator y = ObjectAnimator.ofFloat(view, "Y", mCenterPoint.y, endPoint.y - imageSize / 2);
            y.setDuration(DEF_ENTER_TIME);
            moveAnimatorSet.playTogether(x, y, scaleX, scaleY);

            // The move brings the image to the end point while scaling from 1.5 to 1.0 over 600
            // ms, and the shrink follows, 1000 ms in all.
            animatorSet.playSequentially(moveAnimatorSet, disappearAnimatorSet);
        }
        // The image stays at the centre at 1.5 scale for 800 ms after its enter set ends, before
        // it leaves.
        animatorSet.setStartDelay(800L);
        return animatorSet;
    }

    private AnimatorSet buildEnterAnimatorSet(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // When the start point is at or above the container's top, the image grows from 0 to 1.5
        // while flying to the centre over 600 ms.
        if (startPoint.y <= 0) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", DEF_MIN_SCAN, DEF_MAX_SCAN),
                    ObjectAnimator.ofFloat(view, "scaleY", DEF_MIN_SCAN, DEF_MAX_SCAN),
                    ObjectAnimator.ofFloat(view, "X", startPoint.x - imageSize / 2, mCenterPoint.x),
                    ObjectAnimator.ofFloat(view, "Y", startPoint.y - imageSize / 2, mCenterPoint.y)
            );
            animatorSet.setDuration(DEF_ENTER_TIME);
        } else {
            // Otherwise the image first pops from 0 to 1.0 in place over 400 ms. After that 400 ms
            // delay it grows to 1.5 while flying to the centre over 600 ms, 1000 ms in all.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", DEF_MIN_SCAN, DEF_CENTER_SCAN);
            scaleX.setDuration(DEF_SCAN_TIME);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", DEF_MIN_SCAN, DEF_CENTER_SCAN);
            scaleY.setDuration(DEF_SCAN_TIME);
            ObjectAnimator move = ObjectAnimator.ofFloat(view, "scaleX", DEF_CENTER_SCAN, DEF_MAX_SCAN);
            move.setStartDelay(DEF_SCAN_TIME);
            move.setDuration(DEF_ENTER_TIME);
            ObjectAnimator move1 = ObjectAnimator.ofFloat(view, "scaleY", DEF_CENTER_SCAN, DEF_MAX_SCAN);
            move1.setStartDelay(DEF_SCAN_TIME);
            move1.setDuration(DEF_ENTER_TIME);

            ObjectAnimator x = ObjectAnimator.ofFloat(view, "X",
                    startPoint.x - imageSize / 2, mCenterPoint.x);
            x.setStartDelay(DEF_SCAN_TIME);
            x.setDuration(DEF_ENTER_TIME);
            ObjectAnimator y = ObjectAnimator.ofFloat(view, "Y",
                    startPoint.y - imageSize / 2, mCenterPoint.y);
            y.setStartDelay(DEF_SCAN_TIME);
            y.setDuration(DEF_ENTER_TIME);
            animatorSet.playTogether(scaleX, scaleY, x, y, move, move1);

        }
        return animatorSet;
    }

    private ImageView createImageView(Point start, int size) {
        ImageView view = new ImageView(layout.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(view)
                .load(entity.getPic())
                .apply(RequestOptions.fitCenterTransform())
                .into(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        // Top-left gravity makes X and Y measured from the container's top-left corner, matching
        // the coordinates from measurePoint.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        view.setLayoutParams(lp);
        // Half the size is subtracted so the given point becomes the image's centre.
        int half = size / 2;
        view.setX(start.x - half);
        view.setY(start.y - half);
        return view;
    }

    @Override
    public void end() {
        // Only this effect's own key is removed, so any other registered effect still keeps the
        // hand-off in onNextEffect blocked.
        if (mFinishStack.size() != 0) {
            mFinishStack.remove(EFFECT_PUSH);
        }
        onNextEffect();
    }

    @Override
    public void onDestroy() {
        // The set is copied and cleared before cancelling. That stops the enter listener's remove
        // from starting a leave set, and the listeners can change the set without affecting this
        // loop.
        AnimatorSet[] sets = animatorSet.toArray(new AnimatorSet[0]);
        animatorSet.clear();
        for (AnimatorSet set : sets) {
            set.cancel();
        }
    }

}
