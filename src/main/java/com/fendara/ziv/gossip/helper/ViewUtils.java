/*
 * Extends the common ViewUtils with view helpers: wrapping a click listener in DoubleClick,
 * capping text length, and filling a LinearLayout with one inflated ImageView per image URL,
 * loaded through Glide.
 */
package com.fendara.ziv.gossip.helper;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.click.DoubleClick;

public class ViewUtils extends com.fendara.commutils.ViewUtils {

    public static void addDoubleClick(View view, View.OnClickListener clickListener){
        view.setOnClickListener(new DoubleClick(clickListener));
    }

    /**
     * 设置edittext的最大可输入长度
     */
    public static void setMaxLength(TextView v, int maxLength) {
        // Replaces any filters already on v, leaving the length limit as the only one.
        v.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    public static ImageView createImageView(ViewGroup container){
        Preconditions.checkNotNull(container);
        // With attachToRoot false the view gets the container's layout params but is not added;
        // the caller adds it. The cast requires the layout's root to be an ImageView.
        return (ImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.widget_person_label, container, false);
    }

    public static void addPersonIcToLayout(LinearLayout v, String ss[]){
        Preconditions.checkNotNull(v);
        // Clearing first makes repeated calls replace the icons instead of adding to them; a null
        // array leaves the layout empty.
        v.removeAllViews();
        if (ss != null){
            for (String s : ss) {
                ImageView imageView = createImageView(v);
                v.addView(imageView);
                // Glide.with(v) ties each load to the view's lifecycle, and the images load
                // asynchronously in array order of the views.
                Glide.with(v)
                        .load(s)
                        .into(imageView);
            }
        }
    }
}
