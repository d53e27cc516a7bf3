/*
 * A ViewPager that pages through the views of a BannerViewAdapter and can advance them on a timer.
 * setBannerAdapter wraps the adapter in BannerAdapter and jumps to position 1, the first real item
 * after the padded copy. startAutoPlay posts a repeating runnable that moves one page forward
 * every rotateTime milliseconds. Touching the pager pauses that runnable, and detaching or
 * reattaching the view stops or restarts it.
 */
package com.fendara.appcomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Runnable rotate;
    /**
     * Delay in milliseconds before the initial jump to position 1.
     */
    private int time = 200;
    /**
     * Auto-play interval in milliseconds.
     */
    private int rotateTime = 3000;

    private BannerViewAdapter mAdapter;

    public int getRotateTime() {
        return rotateTime;
    }

    public void setRotateTime(int rotateTime) {
        this.rotateTime = rotateTime;
    }

    private void initBanner() {
        BannerAdapter bannerAdapter = new BannerAdapter();
        setAdapter(bannerAdapter);
        // More than two views means at least two data items were padded, so position 0 holds a
        // copy and the first real item sits at 1.
        if (bannerAdapter.getCount() > 2) {
            postCurrentImtem(1);
        }
    }

    public void startAutoPlay() {
        // Needs at least four views, that is two or more real items; a single item is never
        // rotated.
        if (getAdapter() == null || getAdapter().getCount() - 2 < 2) {
            return;
        }
        ensureAutoPlay();
        // Removing the runnable first keeps repeated calls from queuing a second chain of the same
        // runnable.
        removeCallbacks(rotate);
        postDelayed(rotate, rotateTime);
    }

    public void stopAutoPlay() {
        if (rotate != null) removeCallbacks(rotate);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * A started banner taken off the window (a list rebinding its row) turns again once back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking rotate keeps attaching from starting a banner whose owner never called
        // startAutoPlay.
        if (rotate != null) {
            stopAutoPlay();
            startAutoPlay();
        }
    }

    private void ensureAutoPlay() {
        ensureRunn();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN://触摸banner时停止轮播
                        // Down and every move cancel the pending step, so the page does not
                        // advance while a finger is on the banner.
                        removeCallbacks(rotate);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP://手指抬起时候继续轮播
                        postDelayed(rotate, rotateTime);
                        break;
                }
                // Returning false lets the pager still handle the swipe itself.
                return false;
            }
        });
    }

    private void ensureRunn() {
        if (rotate != null) {
            return;
        }
        rotate = new Runnable() {
            @Override
            public void run() {
                setCurrentItem(getCurrentItem() + 1);
                // The runnable reposts itself, so the chain runs until removeCallbacks is called.
                postDelayed(this, rotateTime);
            }
        };
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mAdapter.getViewCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mAdapter.getView(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mAdapter.getView(position));
            return mAdapter.getView(position);
        }
    }

    public void setBannerAdapter(BannerViewAdapter mAdapter) {
        this.mAdapter = mAdapter;
        initBanner();
    }

    public void postCurrentImtem(final int currentImtem) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(currentImtem, false);
            }
        }, time);
    }
}
