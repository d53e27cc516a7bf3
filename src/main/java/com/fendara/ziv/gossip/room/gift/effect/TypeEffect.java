/*
 * Plays a one-shot SVGA gift animation across the shared effect layout and removes it when
 * playback finishes or fails. start registers the effect in the shared finish stack under
 * EFFECT_TYPE and decodes either a bundled asset or the gift's remote animation. It also starts
 * any chained effect straight away. AnimLoad receives the decoded video and plays it; for a send
 * count of 1314 it also adds a centered sender-and-receiver card that scales in. end unregisters
 * the effect, removes its views, clears the layout background and passes control to the chained
 * effect if one exists.
 */
package com.fendara.ziv.gossip.room.gift.effect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.fendara.commutils.CollectionUtil;
import com.fendara.commutils.ImageUrlUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.room.gift.bean.GiftHeaderBean;
import com.fendara.ziv.gossip.room.gift.widget.GiftHeadView;
import com.fendara.ziv.gossip.room.msg.GiftBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * SVG类型
 */
public class TypeEffect extends GiftEffect {

    /**
     * Card inflated by getGiftPerson for 1314 sends; it stays null otherwise, so end only removes
     * it when it was added.
     */
    private ViewGroup giftPerson;
    /**
     * Key under which this effect registers itself in the shared SparseArray;
     * checkLayoutBackGround reads the same key.
     */
    public static final int EFFECT_TYPE = 2;
    private SVGAImageView imageView;
    private GiftBean entity;
    /**
     * Kept so onDestroy can cancel the card's scale-in while it is running.
     */
    private AnimatorSet enterAnimator;

    public TypeEffect(Effect prev, GiftBean giftBean, FrameLayout content, SparseArray<Effect> finishStack) {
        super(prev, content, finishStack);
        this.entity = giftBean;
        init();
    }

    /**
     * Builds the player view once, from the constructor, filling the whole layout (-1 is
     * MATCH_PARENT). One loop means onFinished fires after a single pass, and in the normal case
     * that callback ends the effect.
     */
    private void init() {
        /**
         * 加入礼物svgImageView
         */
        imageView = new SVGAImageView(layout.getContext());
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        imageView.setLayoutParams(params);
        imageView.setLoops(1);
        imageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() { }

            @Override
            public void onFinished() {
                end();
            }

            @Override
            public void onRepeat() { }

            @Override
            public void onStep(int frame, double percentage) { }
        });
        layout.addView(imageView);
    }

    @Override
    public void start() {
        /**
         * 登记当前特效
         */
        mFinishStack.put(TypeEffect.EFFECT_TYPE, this);
        // A new parser is used on each start; decoding is asynchronous and reports to a fresh
        // AnimLoad.
        SVGAParser parser = new SVGAParser(layout.getContext());
        try {
            /**
             * 加载svg资源，单个to多个需单独处理
             */
            List<UserModel> receive_user_info_arr = entity.getReceive_user_info_arr();
            // The bundled asset is used only when the count is exactly 1314 and the receiver list
            // is empty. For example, 1314 sent to two receivers still takes the remote URL branch,
            // though AnimLoad adds the card for it too.
            if (entity.getSend_num() == 1314 && CollectionUtil.isEmpty(receive_user_info_arr)) {
                parser.decodeFromAssets("1314.svga", new AnimLoad());
            } else {
                parser.decodeFromURL(new URL(entity.getGift_animation()), new AnimLoad());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            end();
        }
        // The chained effect starts together with this one's load request, not after this one
        // finishes.
        if (effect != null) {
            effect.start();
        }
    }

    /**
     * Parser callback: onComplete plays the decoded video, and onError ends the effect.
     */
    class AnimLoad implements SVGAParser.ParseCompletion {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            if (imageView != null) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                imageView.setImageDrawable(drawable);
                // After playback starts, an 800 ms timer decides whether to add the 1314 card. The
                // timer is bound to the layout's lifetime by RxLifecycle and delivered on the main
                // thread. Its filter checks only the count, not the receivers. Example: the card
                // appears 800 ms after playback starts and reaches full size 1200 ms later, about
                // 2 s in.
                imageView.startAnimation();
                /**
                 * 补充1314效果
                 */
                Observable.timer(800, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .compose(RxLifecycleAndroid.bindView(layout))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                return entity.getSend_num() == 1314;
                            }
                        })
                        .map(new Function<Long, AnimatorSet>() {
                            @Override
                            public AnimatorSet apply(Long aLong) throws Exception {
                                // The card is inflated and added inside map, which runs on the
                                // main thread because observeOn comes before it.
                                giftPerson = getGiftPerson();
                                enterAnimator = new AnimatorSet();
                                // The card grows from zero to full size on both axes over 1200 ms.
                                enterAnimator.setDuration(1200);
                                enterAnimator.playTogether(
                                        ObjectAnimator.ofFloat(giftPerson, "scaleX", 0.0f, 1.0f),
                                        ObjectAnimator.ofFloat(giftPerson, "scaleY", 0.0f, 1.0f)
                                );
                                return enterAnimator;
                            }
                        })
                        .subscribe(new Consumer<AnimatorSet>() {
                            @Override
                            public void accept(AnimatorSet animatorSet) throws Exception {
                                animatorSet.start();
                            }
                        });
            }
        }

        @Override
        public void onError() {
            // A decode failure ends the effect the same way a finished playback does.
            end();
        }
    }

    @Override
    public void end() {
        // Unregistering comes first so checkLayoutBackGround sees the key gone. Since key 2 is
        // removed and then read back, every end clears the background.
        if (mFinishStack.size() != 0) {
            mFinishStack.remove(TypeEffect.EFFECT_TYPE);
        }
        // Stops and clears the player, then detaches it from whatever parent holds it.
        if (imageView != null) {
            imageView.stopAnimation();
            imageView.clear();
            removeChildFromParent(imageView);
        }
        if (giftPerson != null) {
            layout.removeView(giftPerson);
        }
        checkLayoutBackGround();
        // Hands control to the chained effect only when one was supplied.
        if (effect != null) {
            onNextEffect();
        }
    }

    @Override
    public void onDestroy() {
        // Destruction travels down the chain first; then this effect's own player and animator are
        // released.
        if (effect != null) {
            effect.onDestroy();
        }
        if (imageView != null) {
            imageView.stopAnimation();
            imageView.clear();
            removeChildFromParent(imageView);
        }
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }
    }

    /**
     * Resets the layout background to none (resource id 0) when no TypeEffect is registered.
     */
    private void checkLayoutBackGround() {
        if (mFinishStack.get(TypeEffect.EFFECT_TYPE) == null) {
            layout.setBackgroundResource(0);
        }
    }

    /**
     * Does nothing for a view that is not attached or whose parent is not a ViewGroup.
     */
    public void removeChildFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }


    /**
     * Inflates the card without attaching it, centers it with WRAP_CONTENT (-2) params, and fills
     * the sender and receiver heads with light gray names and the same head background. It then
     * loads the gift image and a count image from ImageUrlUtils.getNumPic and adds the card to the
     * layout. Each call adds a new card.
     */
    private ViewGroup getGiftPerson() {
        ViewGroup giftPerson = (ViewGroup) LayoutInflater.from(layout.getContext()).inflate(R.layout.view_room_gift_person, layout, false);
        GiftHeadView gf_post =  giftPerson.findViewById(R.id.gf_post);
        GiftHeadView gf_receiver =  giftPerson.findViewById(R.id.gf_receiver);
        ImageView iv_type = giftPerson.findViewById(R.id.iv_type);
        ImageView tv_num = giftPerson.findViewById(R.id.tv_num);
        gf_post.setNameColor(ContextCompat.getColor(layout.getContext(), R.color.gray_d));
        gf_receiver.setNameColor(ContextCompat.getColor(layout.getContext(), R.color.gray_d));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER;
        giftPerson.setLayoutParams(lp);
        gf_post.setData(new GiftHeaderBean(entity.getSend_nickname(), entity.getSend_head_portrait(), R.mipmap.ic_gift_white_head_bg));
        gf_receiver.setData(new GiftHeaderBean(entity.getReceive_nickname(), entity.getReceive_head_portrait(), R.mipmap.ic_gift_white_head_bg));
        Glide.with(iv_type).load(entity.getGift_url()).into(iv_type);
        Glide.with(tv_num).load(ImageUrlUtils.getNumPic(entity.getSend_num())).into(tv_num);
        layout.addView(giftPerson);
        return giftPerson;
    }
}
