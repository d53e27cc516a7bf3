/*
 * Common contract that both base screens implement, so presenters can drive any screen the same
 * way: toasts, load start and finish, lifecycle, finishing, starting activities for results,
 * showing dialogs and getting a transition bundle.
 */
package com.fendara.appcomm.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.load.ILoad;

/**
 * 功能：Activity和Fragment的父接口
 */
public interface IView extends IToast, ILoad.Loading, LifecycleOwner {

    void finish();

    FragmentActivity getActivity();

    Context getContext();

    void startActivityForResult(Intent intent, int requestCode);

    void showDialog(DialogFragment fragment);

    Bundle getTransitionBundle();

    /**
     * List screens add pull-to-refresh control and RecyclerView adapter binding, each paired with
     * the list presenter that drives it.
     */
    interface ListView extends IView {

        void setRefreshing(boolean show);

        void setRefreshEnable(boolean enable, IPresenter.ListPresenter listPresenter);

        void bindRvList(RecyclerView.Adapter adapter, IPresenter.ListPresenter listPresenter, boolean animate);
    }
}
