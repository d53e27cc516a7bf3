/*
 * Shows the wealth and charm level pages in a tabbed ViewPager managed by IndicatorActivity. It
 * supplies two LevelFragment pages with matching tab titles and injects and attaches
 * LevelPresenter. Tab clicks move the pager, and the toolbar back icon leaves the screen. The
 * presenter loads level data into a LevelViewModel scoped to this activity, and both pages observe
 * that same instance.
 */
package com.fendara.ziv.gossip.user.level;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.IndicatorActivity;
import com.fendara.ziv.gossip.base.adapter.TextLineAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class LevelActivity extends IndicatorActivity<LevelPresenter> {
    @Inject
    LevelPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, LevelActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // This call is the only place that assigns presenter, so initPresenter, which dereferences
        // it, must not run before it.
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected LevelPresenter initPresenter() {
        // The view has to be attached before the presenter's init runs, because that init reads
        // the activity through mView.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The page order must match the title order: index 0 passes type 0 (wealth), and index 1
        // passes type 1, which LevelFragment treats as charm.
        fragments.add(LevelFragment.newInstance(0));
        fragments.add(LevelFragment.newInstance(1));
        return fragments;
    }

    @Override
    protected CommonNavigatorAdapter getCommonNavigatorAdapter(ViewPager viewPager) {
        String[] titles = {"财富等级", "魅力等级"};
        return new TextLineAdapter(titles) {
            @Override
            public void selectItem(int index) {
                // The tapped tab index is used directly as the pager index, so tab 1 selects the
                // second fragment.
                vpContent.setCurrentItem(index);
            }
        };
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_person_level;
    }
}
