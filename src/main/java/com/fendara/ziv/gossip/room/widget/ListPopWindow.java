/*
 * Base for popup lists: the constructor inflates the subclass layout and calls createItemView for
 * each data item, adding each result to the layout's root. Because init runs inside the
 * constructor, the subclass overrides run before subclass fields are initialized.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public abstract class ListPopWindow<T> extends PopupWindow {
    protected ViewGroup mView;
    protected List<T> dataList;
    protected Context mContext;

    public ListPopWindow(Context context,List<T> datas) {
        super(context);
        dataList = datas;
        mContext = context;
        init();
    }

    protected void init() {
        // The layout root must be a ViewGroup, because items are added directly to it.
        mView = (ViewGroup) LayoutInflater.from(mContext).inflate(getLayoutRes(), null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initItemView(dataList, mView);
        setContentView(mView);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable()); // 设置空白背景, 使用外部点击消失生效
    }

    protected abstract int getLayoutRes();

    protected void initItemView(List<T> datas, ViewGroup view) {
        for (T data : datas) {
            view.addView(createItemView(data, view));
        }
    }

    protected abstract View createItemView(T data, ViewGroup view);
}
