/*
 * Hosts the phone-binding screen. The activity supplies the layout and the back button and puts a
 * BindPhoneFragment into the fl_content container; the form and its presenters live in that
 * fragment. It has no presenter of its own, and initViewAndData is empty because the setup happens
 * in initViewEvent.
 */
package com.fendara.ziv.gossip.home.setting.phone;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

public class BindPhoneActivity extends AppActivity {
    @Override
    protected int initLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViewAndData() {

    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        AppFragment fragment = BindPhoneFragment.newInstance();
        // The container id fl_content is given to the fragment with setRes before replaceFragment
        // is called.
        fragment.setRes(R.id.fl_content);
        replaceFragment(fragment);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }
}
