/*
 * Shows a four-tab screen: PacketFragment made with 1 and 2, then CouponFragment and PropFragment,
 * kept in step with a MagicIndicator tab strip. initViewAndData runs initIndicator, which uses the
 * bound navIndicator and vpContent, so binding must come first. Only the toolbar back view has a
 * click handler.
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
import com.fendara.ziv.gossip.mall.coupon.CouponFragment;
import com.fendara.ziv.gossip.mall.coupon.PropFragment;
import com.fendara.ziv.gossip.mall.packet.PacketFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MallPacketActivity extends AppActivity {

    public static void start(Context context) {
        // Plain explicit intent with no extras. An Activity context, such as MallActivity's
        // package click, can start it directly.
        context.startActivity(new Intent(context, MallPacketActivity.class));
    }

    @BindView(R.id.nav_indicator)
    protected MagicIndicator navIndicator;

    @BindView(R.id.vp_content)
    protected ViewPager vpContent;

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_mall_packet;
    }

    @Override
    protected void initViewAndData() {
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        vpContent.setAdapter(new AdapterFragment(getSupportFragmentManager(), getFragments()));
        // Adjust mode is off, so the four tabs keep their own widths and the strip can scroll.
        commonNavigator.setAdjustMode(false);
        // Titles match pages by index: 0 is PacketFragment(1), 1 is PacketFragment(2), 2 is
        // CouponFragment and 3 is PropFragment. Both lists must keep the same length and order.
        // This adapter also gets R.layout.app_nav_text_color_page_2, which MallActivity's adapter
        // does not.
        commonNavigator.setAdapter(new TextColorAdapter(new String[]{"座驾", "头像框", "开黑券", "其他"}, R.layout.app_nav_text_color_page_2) {
            @Override
            public void selectItem(int index) {
                vpContent.setCurrentItem(index);
            }
        });
        navIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the indicator, while selectItem handles taps,
        // so the two stay in sync both ways.
        ViewPagerHelper.bind(navIndicator, vpContent);
    }

    private List<Fragment> getFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(PacketFragment.newInstance(1));
        fragments.add(PacketFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance());
        fragments.add(PropFragment.newInstance());
        return fragments;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        // Returns to the launching screen, for example MallActivity.
        onBackPressed();
    }

}
