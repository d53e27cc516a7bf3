/*
 * Pages a ViewPager through a fixed list of ready-made views. Each page's view is taken from the
 * list, attached to the container and returned as that page's key, so isViewFromObject can match
 * by identity and destroyItem can detach the same view again.
 */
package com.fendara.ziv.gossip.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class QuickPagerAdapter extends PagerAdapter {
    private List<View> views;

    public QuickPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so a listed view must not already be attached elsewhere
        // when its page is created.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
