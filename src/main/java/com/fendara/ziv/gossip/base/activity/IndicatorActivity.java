/*
 * Base screen with a ViewPager of fragments and a MagicIndicator tab strip, both bound from the
 * default indicator layout. After binding, initViewAndData wraps the subclass's fragments in an
 * AdapterFragment and installs it on the pager. It then builds the indicator, so the pager already
 * has its adapter when the navigator adapter is made from it. The presenter is created afterwards,
 * so getFragments and getCommonNavigatorAdapter run while it is still null.
 */
package com.fendara.ziv.gossip.base.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.adapter.AdapterFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 子类实现了导航指示器界面的基类
 */
public abstract class IndicatorActivity<T extends IPresenter.Presenter> extends AppActivity<T> {

    @BindView(R.id.nav_indicator)
    protected MagicIndicator navIndicator;

    @BindView(R.id.vp_content)
    protected ViewPager vpContent;

    private AdapterFragment adapterFragment;

    @Override
    protected void initViewAndData() {
        adapterFragment = new AdapterFragment(getSupportFragmentManager(), getFragments());
        vpContent.setAdapter(adapterFragment);
        initIndicator();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start tells the indicator which page the pager currently shows, including when
        // the activity is returning from the background.
        navIndicator.onPageSelected(vpContent.getCurrentItem());
    }

    /**
     * 带有指示器界面的初始化
     */
    protected void initIndicator() {
        // initNavigator lets subclasses configure the navigator before its adapter is set and it
        // is attached to the indicator.
        CommonNavigator navigator = new CommonNavigator(this);
        initNavigator(navigator);
        navigator.setAdapter(getCommonNavigatorAdapter(vpContent));
        navIndicator.setNavigator(navigator);
        // Links the two views so that paging scrolls and selects the matching indicator item.
        ViewPagerHelper.bind(navIndicator, vpContent);
    }

    @Override
    protected int initLayoutRes() {
        // A subclass that replaces this layout must still contain nav_indicator and vp_content,
        // since both bindings are required.
        return R.layout.app_activity_indicator;
    }

    protected void initNavigator(CommonNavigator navigator) {
    }

    public AdapterFragment getAdapterFragment() {
        return adapterFragment;
    }

    public ViewPager getVpContent() {
        return vpContent;
    }

    protected abstract List<Fragment> getFragments();

    protected abstract CommonNavigatorAdapter getCommonNavigatorAdapter(ViewPager vpContent);

}
