/*
 * A custom banner that inflates its own layout and caches its five child views. Its setters fill
 * the sender head, background, sender name, gift count and gift image. All three constructors end
 * in init, so the children exist before any setter runs.
 */
package com.fendara.ziv.gossip.room.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;

public class AllLightView extends ConstraintLayout {
    private ImageView ivHead;
    private ImageView ivBg;
    private ImageView ivGift;
    private TextView tvName;
    private TextView tvGiftNum;
    /**
     * Shared head-image options from the app component, applied only to the sender head.
     */
    private RequestOptions headerRequests;

    public AllLightView(Context context) {
        super(context);
        init(context);
    }

    public AllLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AllLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        headerRequests = AppInject.getAppComponent().getHeadOptions();
        LayoutInflater.from(context).inflate(R.layout.widget_room_gift_all_light_view, this);
        ivHead = findViewById(R.id.iv_head);
        ivBg = findViewById(R.id.iv_bg);
        ivGift = findViewById(R.id.iv_gift);
        tvName = findViewById(R.id.tv_name);
        tvGiftNum = findViewById(R.id.tv_gift_num);
    }

    public void setSendHeadImg(String img) {
        // The head loads as a bitmap with the shared head options, while the gift image uses plain
        // Glide defaults.
        Glide.with(ivHead).asBitmap().load(img).apply(headerRequests).into(ivHead);
    }

    public void setBgImg(@DrawableRes int bgImg) {
        ivBg.setImageResource(bgImg);
    }

    public void setSendName(String name) {
        tvName.setText(name);
    }

    public void setTvGiftNum(int num) {
        // The count shows with an x prefix, so 5 reads as x5.
        tvGiftNum.setText("x" + num);
    }

    public void setGiftImg(String img) {
        Glide.with(ivGift).load(img).into(ivGift);
    }
}
