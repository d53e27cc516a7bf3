/*
 * A vertical avatar block that shows a name, a head picture and a background picture, filled from
 * a GiftHeaderBean. Both constructors run init, which inflates the children into this view and
 * fetches the shared head options before setData can be called.
 */
package com.fendara.ziv.gossip.room.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.gift.bean.GiftHeaderBean;

public class GiftHeadView extends LinearLayout {

    protected ImageView headView;
    protected ImageView headBackground;

    private TextView nameView;
    private RequestOptions headerOptions;

    public GiftHeadView(Context context) {
        super(context);
        init();
    }

    public GiftHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // Orientation is set before inflating so the children added to this LinearLayout stack
        // vertically.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_gift_head, this);
        headView = findViewById(R.id.iv_head);
        headBackground = findViewById(R.id.iv_background);
        nameView = findViewById(R.id.tv_name);
        headerOptions = AppInject.getAppComponent().getHeadOptions();
    }

    public void setData(GiftHeaderBean data) {
        nameView.setText(data.getName());
        setImage(headView, data.getHeadPic());
        setImage(headBackground, data.getHeadBackPic());
    }


    public void setNameColor(@ColorInt int color) {
        nameView.setTextColor(color);
    }

    /**
     * Takes Object so both picture fields go through Glide's generic load with the same bitmap
     * mode and head options.
     */
    private void setImage(ImageView imageView, Object image) {
        Glide.with(imageView).asBitmap().load(image).apply(headerOptions).into(imageView);
    }
}
