/*
 * ButterKnife binder for IndicatorActivity that fills navIndicator and vpContent from the view
 * tree and clears them again on unbind.
 */
package com.fendara.ziv.gossip.base.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Indicator的ViewBinding
 */
public class IndicatorActivity_ViewBinding implements Unbinder {
    private IndicatorActivity target;

    public IndicatorActivity_ViewBinding(IndicatorActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the content layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public IndicatorActivity_ViewBinding(IndicatorActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view, or one of another type, makes ButterKnife throw
        // with the field name in the message.
        target.navIndicator = Utils.findRequiredViewAsType(source, R.id.nav_indicator, "field 'navIndicator'", MagicIndicator.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IndicatorActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navIndicator = null;
        target.vpContent = null;
    }
}
