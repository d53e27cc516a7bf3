/*
 * Plays a frame-by-frame animation on an ImageView by stepping a linear ValueAnimator over
 * drawable ids read from a typed array resource. setAnimation must run first, because
 * showAnimation and stopAnimation do nothing while no animator exists.
 */
package com.fendara.ziv.gossip.room.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 序列帧动画View
 */
public class FrameAnimView extends AppCompatImageView {

    private ValueAnimator valueAnimator;

    public FrameAnimView(Context context) {
        super(context,null);
    }

    public FrameAnimView(Context context, AttributeSet attrs) {
        super(context,attrs,0);
    }

    public FrameAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    /**
     * Each call builds a new animator. The frame index moves linearly from 0 to length-1 over the
     * duration, so 10 frames step through indices 0 to 9.
     */
    public void setAnimation(final int resourceId, long duration){
        valueAnimator = new ValueAnimator();
        final int[] anim = getRes(resourceId);
        valueAnimator.setIntValues(0,anim.length-1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setImageResource(anim[value]);
            }
        });
        valueAnimator.setDuration(duration);
    }

    public void showAnimation(){
        if (valueAnimator != null)
            valueAnimator.start();
    }

    public void stopAnimation() {
        if (valueAnimator != null)
            valueAnimator.cancel();
    }

    /**
     * 获取TypedArray资源
     */
    private int[] getRes(int res){
        TypedArray ta = getResources().obtainTypedArray(res);
        int n = ta.length();
        int[] resIds = new int[n];
        for(int i = 0; i < n; i++){
            // An entry that is not a resource yields 0.
            resIds[i] = ta.getResourceId(i,0);
        }
        ta.recycle();
        return resIds;
    }
}
