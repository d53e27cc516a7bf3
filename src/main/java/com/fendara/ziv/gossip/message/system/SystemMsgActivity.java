/*
 * Screen that shows system messages. start() launches it with an intent that carries no extras.
 * initViewAndData() places a SystemMsgFragment into the fl_fragment container, and that fragment
 * does all the list work. The toolbar back icon runs the normal back behavior.
 */
package com.fendara.ziv.gossip.message.system;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

public class SystemMsgActivity extends AppActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is attached to the activity; loading and paging belong to the hosted
        // fragment's presenter.
        return null;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_message_system;
    }

    @Override
    protected void initViewAndData() {
        SystemMsgFragment fragment = SystemMsgFragment.newInstance();
        fragment.setRes(R.id.fl_fragment);
        replaceFragment(fragment);
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack(){
        onBackPressed();
    }
}
