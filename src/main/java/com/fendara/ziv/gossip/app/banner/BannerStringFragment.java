/*
 * Shows a list of image URLs as an auto-playing looping banner with a dot indicator. newInstance
 * stores the list, and initViewAndData passes it to bindBannerModel once the views are bound. That
 * method builds an adapter whose pages load each URL with Glide and open LookPicActivity on click.
 * showBanner then attaches the adapter, sizes the dots, registers BannerPageChangeListener to sync
 * the dots and wrap around, and starts autoplay.
 */
package com.fendara.ziv.gossip.app.banner;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.widget.BannerViewAdapter;
import com.fendara.appcomm.widget.BannerViewPager;
import com.fendara.commutils.SizeUtils;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class BannerStringFragment extends AppFragment {

    @BindView(R.id.banner)
    BannerViewPager bannerViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator indicator;

    private List<String> pic;

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    /**
     * The list is stored directly on the fragment through setPic rather than in the arguments
     * bundle.
     */
    public static BannerStringFragment newInstance(List<String> p){
        BannerStringFragment f = new BannerStringFragment();
        f.setPic(p);
        return f;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_fragment_banner;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        bindBannerModel(pic);
    }

    public void bindBannerModel(List<String> list) {

        // With pic null or empty, nothing is set up: no adapter, no dots and no autoplay.
        if (pic == null || pic.size() < 1) {
            return;
        }

        BannerViewAdapter<String> adapter = new BannerViewAdapter<String>(list, bannerViewPager) {

            @Override
            public void onInflateView(String item, View view) {
                Glide.with(BannerStringFragment.this).load(item).centerCrop().into((ImageView) view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), LookPicActivity.class);
                        // Every page opens the viewer at index 0 with the full list; the cast
                        // requires pic to be an ArrayList at run time.
                        intent.putExtra("startPos", 0);
                        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) pic);
                        startActivity(intent);
                    }
                });
            }

        };

        showBanner(adapter);

    }

    public void showBanner(BannerViewAdapter adapter) {
        bannerViewPager.setBannerAdapter(adapter);

        // 添加裝飾主要用於第三方指示器、
        // 可以將其改為別的小點點
        CircleNavigator circleNavigator = getCircleNavigator();
        // Two pages are left out of the dot count as end copies: an adapter of 5 pages gives 3
        // dots, and 2 or fewer pages give none.
        circleNavigator.setCircleCount(bannerViewPager.getAdapter().getCount() > 2
                ? bannerViewPager.getAdapter().getCount()-2 : 0);
        indicator.setNavigator(circleNavigator);

        // 做一些頁面變化的監聽 同步指示器與滑動狀態
        BannerPageChangeListener listener = new BannerPageChangeListener(bannerViewPager, indicator);
        // Registered before autoplay starts, so automatic page changes also update the dots and
        // trigger the wrap-around.
        bannerViewPager.addOnPageChangeListener(listener);

        // 開始 banner 自動播放
        bannerViewPager.startAutoPlay();

    }

    /**
     * Dots use 5dp spacing and a 3dp radius, converted by SizeUtils.dip2px and truncated to int
     * pixels.
     */
    private CircleNavigator getCircleNavigator() {
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleSpacing((int) SizeUtils.dip2px(5));
        circleNavigator.setRadius((int) SizeUtils.dip2px(3));
        circleNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.app_divider));
        return circleNavigator;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used; the banner needs no data beyond the given list.
        return null;
    }

}
