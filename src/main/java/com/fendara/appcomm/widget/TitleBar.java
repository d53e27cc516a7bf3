/*
 * A Toolbar that shows its title in a centred TextView inflated from its own layout, with text,
 * colour and size read from the TitleBar attributes.
 */
package com.fendara.appcomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fendara.appcomm.R;
import com.fendara.commutils.ViewUtils;

@Deprecated
public class TitleBar extends Toolbar {

    String centerText;

    /**
     * A colour value of 0 is fully transparent when no textColor attribute is given.
     */
    int textColor = 0;
    /**
     * Used in pixels at startup, since it is read with getDimensionPixelOffset and applied through
     * Paint.setTextSize.
     */
    int textSize = 16;

    private TextView tvCenter;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this);
        tvCenter = findViewById(R.id.tv_center);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);
        try {
            centerText = a.getString(R.styleable.TitleBar_title_text);
            textColor = a.getColor(R.styleable.TitleBar_textColor, textColor);
            textSize = a.getDimensionPixelOffset(R.styleable.TitleBar_textSize, textSize);
        } finally {
            a.recycle();
        }

        // Clears the Toolbar's own title so only the centred text appears.
        setTitle("");
        setCenterText(centerText);
        setCenterTextColor(textColor);
        // Sets the paint size in pixels, while setCenterTextSize goes through
        // TextView.setTextSize, which treats its value as scaled pixels.
        tvCenter.getPaint().setTextSize(textSize);
    }

    public void setCenterText(String text) {
        centerText = text;
        ViewUtils.setText(tvCenter, text);
    }

    public void setCenterTextColor(int color) {
        textColor = color;
        tvCenter.setTextColor(color);
    }

    public void setCenterTextSize(int size) {
        this.textSize = size;
        tvCenter.setTextSize(size);
    }
}
