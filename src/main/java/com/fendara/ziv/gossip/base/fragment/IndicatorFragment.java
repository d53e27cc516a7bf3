/*
 * Base fragment for a tab bar over a ViewPager. initViewAndData fills the pager with the
 * subclass's fragments through AdapterFragment on the child fragment manager. It then builds a
 * CommonNavigator, lets initNavigator adjust it, gives it the subclass's title adapter, and binds
 * indicator and pager so that scrolling and selection stay in step.
 */
package com.fendara.ziv.gossip.base.fragment;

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

public abstract class IndicatorFragment<T extends IPresenter.Presenter> extends AppFragment<T> {

    @BindView(R.id.nav_indicator)
    protected MagicIndicator navIndicator;
    @BindView(R.id.vp_content)
    protected ViewPager      vpContent;
    private   AdapterFragment adapterFragment;

    @Override
    protected void initViewAndData() {
        // This runs before initPresenter, so getFragments and getCommonNavigatorAdapter cannot use
        // the presenter. The child manager ties the page fragments to this fragment's lifecycle.
        adapterFragment = new AdapterFragment(getChildFragmentManager(), getFragments());
        vpContent.setAdapter(adapterFragment);
        initIndicator();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The subclass hook runs before the adapter is set and before the navigator is attached.
        initNavigator(commonNavigator);
        commonNavigator.setAdapter(getCommonNavigatorAdapter(vpContent));
        navIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(navIndicator, vpContent);
    }


    protected void initNavigator(CommonNavigator commonNavigator) {

    }

    protected abstract CommonNavigatorAdapter getCommonNavigatorAdapter(ViewPager vpContent);

    protected abstract List<Fragment> getFragments();

    public ViewPager getVpContent() {
        return vpContent;
    }

    public AdapterFragment getAdapterFragment() {
        return adapterFragment;
    }
}
