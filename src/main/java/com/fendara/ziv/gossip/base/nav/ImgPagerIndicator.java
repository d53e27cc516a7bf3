package com.fendara.ziv.gossip.base.nav;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab indicator of ImgLineNavigator: a rounded line under the selected title, set up by the
 * navigator through LinePagerIndicator's setters.
 */
public class ImgPagerIndicator extends LinePagerIndicator {

    public ImgPagerIndicator(Context context) {
        super(context);
    }
}
