/*
 * Shows a paging banner of room images with a row of circles beneath it. The injected
 * RoomBannerPresenter is attached to this fragment as its view in initPresenter. When the
 * presenter delivers a list of BannerModel items, bindBannerModel wraps them in an adapter that
 * loads each preview image with Glide and sends taps back to the presenter. showBanner then
 * installs the adapter, sizes the circle row from the adapter's page count, links pager and
 * indicator through a page-change listener and starts auto play.
 */
package com.fendara.ziv.gossip.room.room.banner;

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
import com.fendara.ziv.gossip.home.banner.BannerContract;

import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class RoomBannerFragment extends AppFragment<BannerContract.Presenter> implements BannerContract.View {

    /**
     * Filled through the app component's inject call in initViewAndData; initPresenter attaches
     * this fragment to it and returns it as the fragment's presenter.
     */
    @Inject
    RoomBannerPresenter bannerPresenter;

    @BindView(R.id.banner)
    BannerViewPager bannerViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator indicator;

    @Override
    protected BannerContract.Presenter initPresenter() {
        bannerPresenter.attachView(this);
        return bannerPresenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);
    }

    @Override
    public void bindBannerModel(final List<BannerModel> bannerModels) {
        // Each page view given to onInflateView is cast to ImageView, so the adapter must supply
        // image views; the image is centre-cropped and a tap sends that page's own BannerModel to
        // the presenter.
        BannerViewAdapter bannerAdapter = new BannerViewAdapter<BannerModel>(bannerModels, bannerViewPager) {
            @Override
            public void onInflateView(final BannerModel bannerBean, View imageView) {
                ImageView bannerImageView = ((ImageView) imageView);
                bannerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(RoomBannerFragment.this)
                        .load(bannerBean.getPreviewImg())
                        .into(bannerImageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onBannerClick(bannerBean);
                    }
                });
            }
        };
        showBanner(bannerAdapter);
    }

    public void showBanner(BannerViewAdapter bannerAdapter) {
        bannerViewPager.setBannerAdapter(bannerAdapter);
        CircleNavigator circleNavigator = getCircleNavigator();
        // Example: an adapter count of 5 gives 3 circles, while a count of 2 or less gives 0
        // rather than a negative number.
        int count = bannerViewPager.getAdapter().getCount() > 2 ? bannerViewPager.getAdapter().getCount() - 2 : 0;//减去2个视图
        circleNavigator.setCircleCount(count);
        indicator.setNavigator(circleNavigator);
        //绑定ViewPager关联
        BannerPageChangeListener listener = new BannerPageChangeListener(bannerViewPager, indicator);
        bannerViewPager.addOnPageChangeListener(listener);
        bannerViewPager.startAutoPlay();
    }

    /**
     * Builds a new navigator on every call, with 5 dp spacing and 3 dp radius converted to pixels
     * and cut to int.
     */
    private CircleNavigator getCircleNavigator() {
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleSpacing((int) SizeUtils.dip2px(5));
        circleNavigator.setRadius((int) SizeUtils.dip2px(3));
        circleNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.app_divider));
        return circleNavigator;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_room_banner;
    }
}
