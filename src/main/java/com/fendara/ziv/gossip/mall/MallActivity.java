/*
 * Shows a two-tab screen whose pages are ShopFragment instances made with 1 and 2, kept in step
 * with a MagicIndicator tab strip. The override initViewAndData runs initIndicator, which reads
 * the bound navIndicator and vpContent, so those fields must be set before it runs. The toolbar
 * back view calls onBackPressed, and the package view opens MallPacketActivity.
 */
package com.fendara.ziv.gossip.mall;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.adapter.AdapterFragment;
import com.fendara.ziv.gossip.base.adapter.TextColorAdapter;
import com.fendara.ziv.gossip.mall.shop.ShopFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MallActivity extends AppActivity {

    /**
     * Uses a plain explicit intent with no extras and no FLAG_ACTIVITY_NEW_TASK, so callers pass a
     * context that can start an activity as is, such as an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MallActivity.class));
    }

    @BindView(R.id.nav_indicator)
    protected MagicIndicator navIndicator;

    @BindView(R.id.vp_content)
    protected ViewPager vpContent;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initViewAndData() {
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        vpContent.setAdapter(new AdapterFragment(getSupportFragmentManager(), getFragments()));
        // Adjust mode spreads the two tabs across the strip's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        // Titles match pages by index: tab 0 shows ShopFragment.newInstance(1) and tab 1 shows
        // newInstance(2). Adding a title without a fragment, or a fragment without a title, makes
        // the strip and pager disagree. selectItem turns a tab tap into a page change.
        commonNavigator.setAdapter(new TextColorAdapter(new String[]{"座驾", "头像框"}) {
            @Override
            public void selectItem(int index) {
                vpContent.setCurrentItem(index);
            }
        });
        navIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so a swipe moves the
        // tab highlight. Together with selectItem this keeps tabs and pages in sync both ways.
        ViewPagerHelper.bind(navIndicator, vpContent);
    }

    private List<Fragment> getFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopFragment.newInstance(1));
        fragments.add(ShopFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.v_package)
    void onClickPackage() {
        // Opens MallPacketActivity on top of this screen, which stays on the back stack.
        MallPacketActivity.start(this);
    }

}
