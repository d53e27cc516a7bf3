/*
 * Shows room categories as swipeable tabs, with one page per category. A MagicIndicator strip and
 * a ViewPager both read the same fragments list. initViewAndData wires the two adapters, and
 * initViewEvent asks the presenter for the categories. onSuccess then rebuilds the list and
 * refreshes both adapters. The room button asks the presenter to open a random room.
 */
package com.fendara.ziv.gossip.home.room;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.adapter.ThisPagerAdapter;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.home.adapter.HomeRoomBarAdapter;
import com.fendara.ziv.gossip.home.data.model.HomeRoomLabelModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeRoomFragment extends AppFragment<HomeRoomContract.Presenter> implements HomeRoomContract.View {

    @Inject
    HomeRoomPresenter presenter;
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Both fragmentAdapter and barAdapter are built from this list, so tabs and pages line up. It
     * is cleared and refilled in place, and the adapters are notified afterwards.
     */
    private ArrayList<Pair<String, Fragment>> fragments = new ArrayList<>();
    private ThisPagerAdapter fragmentAdapter;
    private HomeRoomBarAdapter barAdapter;

    public static HomeRoomFragment newInstance() {
        return new HomeRoomFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_room;
    }

    @Override
    protected HomeRoomContract.Presenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        AppInject.getAppComponent().inject(this);

        fragmentAdapter = new ThisPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(fragmentAdapter);

        barAdapter = new HomeRoomBarAdapter(fragments);
        // Tapping a tab turns the pager to that page. The null check skips the change once the
        // view binding's unbind has cleared viewpager.
        barAdapter.setListener(position -> {
            if (viewpager != null) {
                viewpager.setCurrentItem(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(barAdapter);
        tab_layout.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swiping pages also moves the tab highlight.
        ViewPagerHelper.bind(tab_layout, viewpager);

    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        presenter.getHomeRoomTab();
    }


    @OnClick(R.id.v_room)
    void onClickRoom() {
        presenter.goToRandRoom();
    }


    @Override
    public void onSuccess(List<HomeRoomLabelModel> datas) {

        // Both adapters must be notified after the refill, or the tab strip and the pages would
        // keep showing the old categories.
        setFragments(datas);
        fragmentAdapter.notifyDataSetChanged();
        barAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String message) {
        ToastHelper.showMessage(message);
    }

    private void setFragments(List<HomeRoomLabelModel> data){
        fragments.clear();
        // Each label becomes one page titled by its category name, whose page fragment loads rooms
        // for that category id. For example, two labels give two tabs in the same order as the
        // response.
        for(int i=0;i<data.size();i++){
            fragments.add(Pair.create(data.get(i).getCategory_name(),HomeRoomPageFragment.newInstance(data.get(i).getCategory_id())));
        }

    }


}
