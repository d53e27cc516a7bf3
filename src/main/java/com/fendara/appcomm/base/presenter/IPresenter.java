/*
 * Groups presenter contracts: Presenter binds a view through attachView and receives lifecycle and
 * activity-result calls, and ListPresenter adds pull-to-refresh and load-more callbacks for list
 * views.
 */
package com.fendara.appcomm.base.presenter;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.view.IView;

/**
 *  负责持有 View， 有业务逻辑的封装，
 */
public interface IPresenter {

    interface Presenter<T> {

        void attachView(T view);
        void onStart();
        void onDestroy();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }


    interface ListPresenter<T extends IView.ListView> extends Presenter<T>, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    }

}
