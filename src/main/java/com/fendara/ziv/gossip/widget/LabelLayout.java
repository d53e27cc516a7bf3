/*
 * A row of image labels. Each public add call clears the row, then inflates one ImageView from
 * label_img per string and loads that string with Glide. Room and person labels share the same
 * layout and path.
 */
package com.fendara.ziv.gossip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.R;

import java.util.List;

public class LabelLayout extends LinearLayout {
    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private void addImageLabels(int layoutId, List<String> labels) {
        // A null or empty list leaves the row empty, since the callers have already removed all
        // views.
        if (CollectionUtil.isEmpty(labels)) {
            return;
        }
        for (final String str : labels) {
            // The label_img root must be an ImageView for the cast. It is inflated without
            // attaching, so fresh wrap-content params with a 16-pixel right margin replace its
            // own.
            final ImageView textView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 16, 0);
            textView.setLayoutParams(params);
            addImageLabel(textView, str);
        }
    }


    private void addImageLabel(ImageView textView, final String str) {
        addView(textView);
        Glide.with(this).load(str).into(textView);
    }

    /**
     * 添加labels
     */
    public void addRoomLabel(List<String> labels) {
        removeAllViews();
        addImageLabels(R.layout.label_img, labels);
    }

    public void addPersonLabels(List<String> labels) {
        removeAllViews();
        addImageLabels(R.layout.label_img, labels);
    }
}
