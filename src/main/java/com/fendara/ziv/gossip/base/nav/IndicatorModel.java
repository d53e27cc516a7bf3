/*
 * Holds the data and styling shared by a tab strip: the titles, the ViewPager they drive, and the
 * colors, text sizes and line geometry for the strip's titles and indicator. A navigator adapter
 * receives one instance and hands it to every title it creates. Title views read it on each
 * selection change, so setter changes show up at the next switch, while the indicator reads it
 * once when it is built.
 */
package com.fendara.ziv.gossip.base.nav;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

public class IndicatorModel {
    /**
     * Set only in the constructor; there is no setter.
     */
    private int layout;

    /**
     * Both background resources stay 0 until set.
     */
    private int bgResSelected;
    private int bgResDeselected;

    private int indicatorColor;
    /**
     * Zero, the default, makes both navigators return no indicator.
     */
    private int lineWidth;
    /**
     * Applied only when greater than zero; otherwise the indicator keeps its own height.
     */
    private int lineHeight;
    private int radius;

    private int textColorSelect;
    private int textColorDeselected;

    /**
     * Passed to TextView.setTextSize, which treats a bare number as sp, so the default 14 means
     * 14sp.
     */
    private int textSizeDeselected;
    private int textSizeSelect;


    private ViewPager viewPager;
    /**
     * Entry i labels page i of the pager, and the array's length is the tab count.
     */
    private String[] mIndicators;


    /**
     * The array and pager are stored as given, not copied. Both text states and the line start
     * with the same color, and both sizes start at 14, so selected and deselected titles look
     * alike until a setter changes one.
     */
    public IndicatorModel(String[] mIndicators , ViewPager viewPager,  int layout) {
        this.mIndicators = mIndicators;
        this.viewPager = viewPager;
        this.layout = layout;

        textColorSelect   = Color.parseColor("#262626");
        textColorDeselected = Color.parseColor("#262626");
        indicatorColor = Color.parseColor("#262626");

        textSizeDeselected = 14;
        textSizeSelect     = 14;
    }

    public int getLayout() {
        return layout;
    }

    public int getBgResSelected() {
        return bgResSelected;
    }

    public void setBgResSelected(int bgResSelected) {
        this.bgResSelected = bgResSelected;
    }

    public int getBgResDeselected() {
        return bgResDeselected;
    }

    public void setBgResDeselected(int bgResDeselected) {
        this.bgResDeselected = bgResDeselected;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public String[] getmIndicators() {
        return mIndicators;
    }

    public int getTextColorSelect() {
        return textColorSelect;
    }

    public void setTextColorSelect(int textColorSelect) {
        this.textColorSelect = textColorSelect;
    }

    public int getTextColorDeselected() {
        return textColorDeselected;
    }

    public void setTextColorDeselected(int textColorDeselected) {
        this.textColorDeselected = textColorDeselected;
    }

    public int getTextSizeSelect() {
        return textSizeSelect;
    }

    public void setTextSizeSelect(int textSizeSelect) {
        this.textSizeSelect = textSizeSelect;
    }

    public int getTextSizeDeselected() {
        return textSizeDeselected;
    }

    public void setTextSizeDeselected(int textSizeDeselected) {
        this.textSizeDeselected = textSizeDeselected;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
