/*
 * Main tabbed screen: four fragments go into a ViewPager, and a MagicIndicator CommonNavigator
 * driven by an anonymous HomeBottomBarAdapter serves as the bottom bar. The adapter calls back for
 * two things: binding the unread badge, which observes the presenter's message-count LiveData, and
 * switching pages when an item is tapped. The injected presenter is shared by the badge callback
 * and by initPresenter.
 */
package com.fendara.ziv.gossip.home;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fendara.commutils.ViewUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.adapter.ThisPagerAdapter;
import com.fendara.ziv.gossip.home.adapter.HomeBottomBarAdapter;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.home.homepage.HomeShowFragment;
import com.fendara.ziv.gossip.home.mine.MineFragment;
import com.fendara.ziv.gossip.message.MessageFragment;
import com.fendara.ziv.gossip.square.HomeSquareFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Main screen with four tabs: home, find (square), message and mine. The bottom bar is a
 * HomeBottomBarAdapter; the message tab carries the unread badge.
 */
public class HomeActivity extends AppActivity<HomePresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    @Inject
    HomePresenter presenter;

    private ViewPager viewpager;

    private MagicIndicator magicIndicator;

    /**
     * Tab order matches HomeBottomBarAdapter's icons: home, find, message, mine.
     */
    private ArrayList<Pair<String, Fragment>> fragments = new ArrayList<>();

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViewAndData() {
        // Injection must come first, because it fills presenter, which the badge callback and
        // initPresenter both dereference.
        AppInject.getAppComponent().inject(this);
        viewpager = findViewById(R.id.viewpager);
        magicIndicator = findViewById(R.id.magic_indicator);

        fragments.add(Pair.create("", HomeShowFragment.newInstance()));
        fragments.add(Pair.create("", HomeSquareFragment.newInstance()));
        fragments.add(Pair.create("", MessageFragment.newInstance()));
        fragments.add(Pair.create("", MineFragment.newInstance()));
        // Every tab stays alive while another is shown.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
        viewpager.setAdapter(new ThisPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the items evenly over the bar's width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new HomeBottomBarAdapter() {
            @Override
            public void bindUnReadTextView(TextView tvOverLay) {
                // Observing with the activity as lifecycle owner means updates arrive only while
                // it is started and stop once it is destroyed; each new AppMsgCount rewrites the
                // badge.
                presenter.getMsgCount().observe(HomeActivity.this, new Observer<AppMsgCount>() {
                    @Override
                    public void onChanged(AppMsgCount appMsgCount) {
                        ViewUtils.setText(tvOverLay, appMsgCount.getAllCount(), 99);
                        // The badge shows only for a positive total: 0 unread hides it, and 5
                        // unread shows it.
                        ViewUtils.setVisible(tvOverLay, appMsgCount.getAllCount() > 0);
                    }
                });
            }

            @Override
            public void selectItem(int position) {
                // Passing false switches the page without the smooth scroll animation.
                viewpager.setCurrentItem(position, false);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page changes to the indicator, so swiping also
        // moves the bar's selection.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected HomePresenter initPresenter() {
        // Attaches the activity as the presenter's view. The presenter must already be injected,
        // or this throws NullPointerException.
        presenter.attachView(this);
        return presenter;
    }
}
