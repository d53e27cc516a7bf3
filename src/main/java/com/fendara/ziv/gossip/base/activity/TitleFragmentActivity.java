/*
 * Title-bar screen whose body is one AppFragment placed into the fl_fragment container of its
 * fixed layout, with no presenter.
 */
package com.fendara.ziv.gossip.base.activity;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

/**
 * 显示fragment的标题栏界面
 */
public abstract class TitleFragmentActivity extends TitleActivity {

    @Override
    protected void initViewAndData() {
        AppFragment fragment = initFragment();
        // A null fragment leaves the container empty.
        if (fragment != null) {
            // The container id is stored on the fragment first because replace reads it back
            // through getRes.
            fragment.setRes(R.id.fl_fragment);
            FragmentHelper.replace(fragment.getRes(), fragment, getSupportFragmentManager());
        }
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_activity_title_fragment;
    }

    protected abstract AppFragment initFragment();

}
