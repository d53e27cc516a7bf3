/*
 * Shows a banner pager that plays by itself, with a circle indicator under it. The presenter
 * fetches banner data and calls bindBannerModel. That method wraps the list in an adapter that
 * loads each preview image with Glide and sends taps back to the presenter's onBannerClick.
 * showBanner then installs the adapter, sizes the indicator, links pager and indicator through a
 * page listener and starts auto-play. The presenter field is injected from AppInject's component
 * in initViewAndData.
 */
package com.fendara.ziv.gossip.home.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.widget.BannerViewAdapter;
import com.fendara.appcomm.widget.BannerViewPager;
import com.fendara.commutils.SizeUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.banner.BannerPageChangeListener;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.BannerModel;

import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class BannerFragment extends AppFragment<BannerContract.Presenter>
    implements BannerContract.View {

    /**
     * initPresenter dereferences this field, so it must already be injected when initPresenter
     * runs, or attachView throws a NullPointerException.
     */
    @Inject
    BannerPresenter bannerPresenter;

    @BindView(R.id.banner) BannerViewPager bannerViewPager;
    @BindView(R.id.magic_indicator) MagicIndicator indicator;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_banner;
    }

    @Override
    protected BannerContract.Presenter initPresenter() {
        bannerPresenter.attachView(this);
        return bannerPresenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject
            .getAppComponent()
            .inject(this);
    }

    @Override
    public void bindBannerModel(List<BannerModel> datas) {
        showBanner(new BannerViewAdapter<BannerModel>(datas, bannerViewPager) {
            // Runs for each page. The view is cast to ImageView, so a view of any other type
            // throws ClassCastException. The click handler captures this page's model, so the
            // presenter receives the banner that was tapped.
            @Override public void onInflateView(final BannerModel bannerBean, View view) {
                Glide.with(BannerFragment.this)
                    .load(bannerBean.getPreviewImg())
                    .into((ImageView) view);
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        presenter.onBannerClick(bannerBean);
                    }
                });
            }
        });
    }

    public void showBanner(BannerViewAdapter adapter) {
        bannerViewPager.setBannerAdapter(adapter);
        CircleNavigator navigator = getCircleNavigator();
        // The number of dots is the adapter count minus two, with a floor of zero: a count of 5
        // gives 3 dots, and a count of 2 or fewer gives none.
        navigator.setCircleCount(bannerViewPager.getAdapter().getCount() > 2
            ? bannerViewPager.getAdapter().getCount() - 2 : 0);
        indicator.setNavigator(navigator);
        // The listener is registered on the pager with the indicator passed in, which ties page
        // changes to the indicator.
        BannerPageChangeListener listener = new BannerPageChangeListener(bannerViewPager, indicator);
        bannerViewPager.addOnPageChangeListener(listener);
        bannerViewPager.startAutoPlay();
    }

    /**
     * Builds a new indicator on each showBanner call. It uses 5 dp spacing and a 3 dp radius, each
     * converted to pixels and truncated to int, and takes its circle color from the app divider
     * color through the fragment's context.
     */
    private CircleNavigator getCircleNavigator() {
        CircleNavigator navigator = new CircleNavigator(getContext());
        navigator.setCircleSpacing((int) SizeUtils.dip2px(5f));
        navigator.setRadius((int) SizeUtils.dip2px(3f));
        navigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.app_divider));
        return navigator;
    }

}
