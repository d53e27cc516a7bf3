/*
 * Keeps a MagicIndicator in step with a looping BannerViewPager and wraps the pager around at its
 * ends. Positions are shifted by one for the indicator, because position 0 and the last position
 * act as copies of the last and first real pages. Selecting either end page moves the pager to the
 * matching real page, but only once the adapter has at least four pages.
 */
package com.fendara.ziv.gossip.app.banner;

import androidx.viewpager.widget.ViewPager;

import com.fendara.appcomm.widget.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    private BannerViewPager banner;
    private MagicIndicator magicIndicator;
    /**
     * Adapter page count, cached in onPageSelected; it stays 0 until a page is selected with at
     * least four pages present.
     */
    private int count;

    public BannerPageChangeListener(BannerViewPager banner, MagicIndicator magicIndicator) {
        this.banner = banner;
        this.magicIndicator = magicIndicator;
    }

    // 同步更新指示器状态
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (magicIndicator != null) {
            // Scrolling from position 0 is not forwarded, while scrolling from the last position
            // drives dot 0, since that page repeats the first real item.
            if (position == 0 || position == (count - 1)) {
                if (position == count - 1) {
                    magicIndicator.onPageScrolled(0, positionOffset, positionOffsetPixels);
                }
            } else {
                // Real pages start at position 1, so the dot index is position minus 1; with count
                // 5, position 3 drives dot 2.
                magicIndicator.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 判断是否更新位置 (banner viewpager itmes < 4)
        if (banner == null) return;
        if (banner.getAdapter() == null) return;
        if (banner.getAdapter().getCount() < 4/** item 总数 < 4 */) return;
        // 更新viewpager 位置
        count = banner.getAdapter().getCount();
        // Example with count 5: selecting position 4 jumps to 1, and selecting position 0 jumps to
        // 3, so the user never rests on a copy page.
        if (position == count - 1/** 下一项是 起始项 */) {
            banner.postCurrentImtem(1);
        } else if (position == 0/** 前一项是 结束项 */) {
            banner.postCurrentImtem(count - 2);
        }
    }

    // 同步更新指示器状态
    @Override
    public void onPageScrollStateChanged(int state) {
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}
