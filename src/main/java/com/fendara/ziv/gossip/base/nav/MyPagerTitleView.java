/*
 * A centered TextView that serves as one tab title and restyles itself from the IndicatorModel
 * whenever the navigator reports it selected or deselected. setModel must be called before either
 * callback runs, because both read the model without a null check. The scroll-progress callbacks
 * are empty, so the switch between the two looks happens at once rather than fading with the
 * swipe.
 */
package com.fendara.ziv.gossip.base.nav;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.fendara.commutils.DisplayUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyPagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Assigned through setModel after construction, so it is null until then.
     */
    IndicatorModel model;

    public MyPagerTitleView(Context context) {
        super(context);
        init();
    }

    public void setModel(IndicatorModel model) {
        this.model = model;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(model.getTextSizeSelect());
        setTextColor(model.getTextColorSelect());
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(model.getTextSizeDeselected());
        setTextColor(model.getTextColorDeselected());
    }

    private void init() {
        // Ten dp of padding on each side, converted to pixels, spaces neighbouring titles apart.
        int padding = DisplayUtil.dp2px(10);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
