/*
 * Supplies the four tabs of a MagicIndicator bottom navigation bar, each inflated from
 * app_nav_home_bottom with a FrameAnimView icon that plays an animation while selected and falls
 * back to a static image when deselected. Subclasses decide what a tab click does through
 * selectItem and fill the unread overlay of the third tab through bindUnReadTextView. The three
 * resource arrays are all indexed by the same tab position, so their order must match.
 */
package com.fendara.ziv.gossip.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.room.widget.FrameAnimView;
import com.fendara.ziv.gossip.square.near.NearFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public abstract class HomeBottomBarAdapter extends CommonNavigatorAdapter {

    /**
     * Its length alone sets the tab count reported by getCount.
     */
    private int[] mNavImgsSe = {R.mipmap.home_ic_nav_start_se,
            R.mipmap.home_ic_nav_find_se,
            R.mipmap.home_ic_nav_msg_se,
            R.mipmap.home_ic_nav_mine_se,};

    private int[] mNavImgs = {
            R.mipmap.home_ic_nav_start,
            R.mipmap.home_ic_nav_find,
            R.mipmap.home_ic_nav_msg,
            R.mipmap.home_ic_nav_mine,
    };

    /**
     * Array resources handed to FrameAnimView.setAnimation, together with 300L, when the tab at
     * the same position becomes selected.
     */
    private int[] mNavArray = {R.array.home_tab_1,
            R.array.home_tab_2,
            R.array.home_tab_3,
            R.array.home_tab_4};


    @Override
    public int getCount() {
        // Because only mNavImgsSe is counted, mNavImgs and mNavArray need at least as many entries
        // or onSelected and onDeselected index past their ends.
        return mNavImgsSe.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.app_nav_home_bottom);
        final FrameAnimView ivIcon = commonPagerTitleView.findViewById(R.id.iv_icon);

        TextView tvOverLay=commonPagerTitleView.findViewById(R.id.tv_overlay);

        // Only the tab at index 2 gets its overlay TextView passed to the subclass; the other tabs
        // leave the overlay as the layout defines it.
        if(index==2){
            bindUnReadTextView(tvOverLay);
        }

        commonPagerTitleView.setOnClickListener(v -> {
            selectItem(index);
            // After the subclass handles the click, tapping the tab at index 1 also posts a
            // NearFragment.FirstLocation event on the RxBus.
            if(index==1){
                RxBus.getInstance().post(new NearFragment.FirstLocation());
            }
        });

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // This index parameter shadows the outer one and is the position the navigator
                // reports as selected.
                ivIcon.setAnimation(mNavArray[index],300L);
                ivIcon.showAnimation();
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                ivIcon.stopAnimation();
                // The animation is stopped before the static icon is set, so the deselected tab
                // shows the plain image.
                ivIcon.setImageResource(mNavImgs[index]);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        return commonPagerTitleView;
    }

    public abstract void bindUnReadTextView(TextView tvOverLay);

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn, so selection is shown only by the icon change.
        return null;
    }

    public abstract void selectItem(int position);
}
