/*
 * Base screen with a TitleBar bound from the layout and installed as the support action bar during
 * AppActivity's toolbar step. Subclasses customise the bar through initToolBar(TitleBar), and by
 * default its navigation icon acts as back.
 */
package com.fendara.ziv.gossip.base.activity;

import android.view.View;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.widget.TitleBar;
import com.fendara.ziv.gossip.R;

/**
 * 标题栏页面的init
 */
public abstract class TitleActivity<T extends IPresenter.Presenter> extends AppActivity<T> {

    @BindView(R.id.titleBar)
    protected TitleBar titleBar;

    @Override
    protected final void initToolBar() {
        super.initToolBar();
        setSupportActionBar(titleBar);
        initToolBar(titleBar);
    }

    /**
     * 初始化toolBar
     *
     * @param titleBar toolBar
     */
    protected void initToolBar(TitleBar titleBar) {
        // Overrides that skip this call lose the back behaviour of the navigation icon.
        setNavBack(titleBar);
    }

    /**
     * 设置toolBar返回键
     *
     * @param toolBar toolBar
     */
    protected void setNavBack(TitleBar toolBar) {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
