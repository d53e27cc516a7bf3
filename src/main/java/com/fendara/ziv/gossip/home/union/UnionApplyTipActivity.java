/*
 * Shows a fixed tip screen about applying to a union. It has no presenter and loads no data, and
 * both the toolbar back icon and the layout's button close it through onBackPressed.
 */
package com.fendara.ziv.gossip.home.union;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;

public class UnionApplyTipActivity extends AppActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, UnionApplyTipActivity.class);
        context.startActivity(starter);
    }

    /**
     * Both ids route to this single handler, so the button behaves exactly like the toolbar back
     * arrow.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.button})
    void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_union_apply_tip;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {

    }
}
