/*
 * Builds, once and inside its constructor, the page views for a looping banner shown by
 * BannerViewPager. When there is more than one item, the data is padded with a copy of the last
 * item in front and a copy of the first item at the end. One view is made per padded entry, either
 * inflated from the given layout or a stretched ImageView. Each view is then bound by the
 * subclass's onInflateView.
 */
package com.fendara.appcomm.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BannerViewAdapter<T> {

    private List<View> views; //视图集合
    private ViewPager parent; //父控件
    private int resource; //资源id

    public BannerViewAdapter(List<T> data, ViewPager parent) {
        this(data, parent, -1);
    }

    public BannerViewAdapter(List<T> data, ViewPager parent, int resource) {
        LinkedList<T> tempPage = new LinkedList<>(data);//处理好的图片
        views = new ArrayList<>();
        this.parent = parent;
        this.resource = resource;

        // For example A, B, C becomes C, A, B, C, A; a list with one item or none is left as is.
        if (tempPage.size() > 1) {
            T first = tempPage.getFirst();
            T last = tempPage.getLast();
            tempPage.addFirst(last);
            tempPage.addLast(first);
        }
        createView(parent, resource, tempPage);
    }

    private void createView(ViewPager parent, int resource, LinkedList<T> tempPage) {
        for (T t : tempPage) {
            View view;
            if (resource == -1) {
                view = createImageView(parent);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            }
            // This runs during the superclass constructor, so fields a subclass assigns in its own
            // constructor are not yet set here.
            onInflateView(t, view);
            views.add(view);
        }
    }

    private View createImageView(ViewPager parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    public abstract void onInflateView(T model, View view);

    public View getView(int pos) {
        return views.get(pos);
    }

    public int getViewCount() {
        return views.size();
    }
}
