/*
 * Hosts two tabbed child lists, a dynamic feed and a nearby-people list, plus a filter popup for
 * whichever tab is active. initViewAndData places both child fragments into their own containers
 * once, and the two tab clicks then only swap selection and visibility, so neither child is
 * recreated when switching. The selected state of tv_dyn is the shared flag that onClickChoose
 * reads to pick a popup. Each popup forwards its choice to the matching child fragment.
 */
package com.fendara.ziv.gossip.square;

import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.PermissionDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.dynamic.widget.SquarePopWindow;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.square.dynamic.DynamicFragment;
import com.fendara.ziv.gossip.square.near.NearFragment;

public class HomeSquareFragment extends AppFragment {

    @BindView(R.id.v_main)
    View      v_main;
    @BindView(R.id.tv_dyn)
    View      tv_dyn;
    @BindView(R.id.tv_near)
    View      tv_near;
    @BindView(R.id.fl_dyn)
    View      fl_dyn;
    @BindView(R.id.fl_near)
    View      fl_near;

    /**
     * Created on the first filter tap while the dynamic tab is active and reused afterwards, so
     * its listener and location item are set up only once.
     */
    private SquarePopWindow dynPopWindow;//动态弹出
    private SquarePopWindow nearPopWindow;//附近弹出

    /**
     * Kept so the popup listeners can push filter choices straight into the child fragments.
     */
    private NearFragment    nearFragment;//附近
    private DynamicFragment dynFragment;//动态

    public static HomeSquareFragment newInstance() {
        return new HomeSquareFragment();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_home_square;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        dynFragment = DynamicFragment.newInstance();
        nearFragment = NearFragment.newInstance();

        // Both children are committed in one transaction into separate containers; tab switching
        // below toggles the containers instead of replacing fragments, so each child keeps its own
        // state.
        getChildFragmentManager().beginTransaction()
                                 .replace(R.id.fl_dyn, dynFragment)
                                 .replace(R.id.fl_near, nearFragment)
                                 .commit();
        // Marks the dynamic tab as the starting tab. onClickChoose relies on this flag, so without
        // it the first filter tap would open the nearby popup.
        tv_dyn.setSelected(true);
    }

    /**
     * The two tab handlers mirror each other, and each leaves exactly one tab selected and one
     * container visible.
     */
    @OnClick(R.id.tv_dyn)
    void onSelectDyn() {
        tv_dyn.setSelected(true);
        tv_near.setSelected(false);
        fl_dyn.setVisibility(View.VISIBLE);
        fl_near.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_near)
    void onSelectNear() {
        tv_dyn.setSelected(false);
        tv_near.setSelected(true);
        fl_dyn.setVisibility(View.GONE);
        fl_near.setVisibility(View.VISIBLE);

        SPDataHelper.isViewAppNearPerson();
    }

    @OnClick(R.id.iv_choose)
    void onClickChoose() {

        // The popup is chosen from the tab's selected flag, not from which container is visible.
        if (tv_dyn.isSelected()) {
            if (dynPopWindow == null) {
                dynPopWindow = new SquarePopWindow(getContext());
                dynPopWindow.showLocationItem();
                dynPopWindow.setListener(new SquarePopWindow.PopWindowListener() {
                    @Override
                    public void select(int sex, int location) {
                        // A location value of 1 limits the feed to the current address string from
                        // the app view model, and any other value passes null. For example,
                        // select(1, 0) calls selectionChange(1, null).
                        String province = location == 1 ? AppInject.getAppComponent()
                                                                   .getAppViewModel()
                                                                   .getAddressDate() : null;
                        dynFragment.selectionChange(sex, province);
                    }

                    @Override
                    public void noPermission() {
                        PermissionDialog dialog = PermissionDialog.newInstance(new PermissionDialog.Action() {
                            @Override
                            public void agree() {

                            }
                        });
                        showDialog(dialog);
                    }
                });
            }
            // Refreshed on every show, not only on creation, so the popup reflects the latest
            // stored address.
            dynPopWindow.setCity(AppInject.getAppComponent().getAppViewModel().getAddressDate());
            dynPopWindow.showAtLocation(v_main, Gravity.TOP, 0, 0);
        }
        else {
            if (nearPopWindow == null) {
                nearPopWindow = new SquarePopWindow(getContext());
                // The nearby popup never calls showLocationItem, so only the sex choice is
                // forwarded and location is ignored.
                nearPopWindow.setListener(new SquarePopWindow.PopWindowListener() {
                    @Override
                    public void select(int sex, int location) {
                        nearFragment.selectionChange(sex);
                    }

                    @Override
                    public void noPermission() {

                    }
                });
            }

            // Both popups anchor to the root view with top gravity and zero offsets, so they open
            // in the same place.
            nearPopWindow.showAtLocation(v_main, Gravity.TOP, 0, 0);
        }
    }
}
