package com.fendara.ziv.gossip.base.nav;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Builds the same tab strip as ImgLineNavigator from a shared IndicatorModel, but the titles keep
 * their normal weight and the indicator is a plain LinePagerIndicator with no vertical offset.
 * Each title receives the model so it can restyle itself on selection changes. Tapping a title
 * sets the model's ViewPager to that title's index. The indicator is built once from the model's
 * width, radius, height and color, and it is skipped entirely when the width is zero.
 */
public class TextLineNavigator extends CommonNavigatorAdapter {
    private IndicatorModel model;

    public TextLineNavigator(IndicatorModel model) {
        this.model = model;
    }

    @Override
    public int getCount() {
        // A null titles array throws here.
        return model.getmIndicators().length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        MyPagerTitleView titleView = new MyPagerTitleView(context);
        titleView.setModel(model);
        titleView.setText(model.getmIndicators()[index]);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured index is the page selected, so tapping index 0 shows the first
                // page.
                model.getViewPager().setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // With no line width set, the strip gets no indicator.
        if(model.getLineWidth()==0){
            return null;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed lineWidth rather than the title's width, so a
        // zero width would draw nothing; that case has already returned.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(model.getRadius());
        indicator.setLineWidth(model.getLineWidth());
        if(model.getLineHeight()>0){
            indicator.setLineHeight(model.getLineHeight());
        }
        // A single color keeps the line the same color on every tab.
        indicator.setColors(model.getIndicatorColor());
        return indicator;
    }
}
