/*
 * Base fragment that implements the screen contract; it extends DialogFragment so a screen can
 * also be shown as a dialog. It caches the context between attach and detach and holds the
 * container id that swaps replace. Dialogs, including its lazily created loading dialog, go
 * through its child fragment manager, so they belong to this fragment.
 */
package com.fendara.appcomm.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fendara.appcomm.base.view.IView;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.TransitionHelper;

/**
 * 功能：Fragment的父类
 */
public abstract class IFragment extends DialogFragment implements IView {

    /**
     * Set in onAttach and cleared in onDetach, so getContext returns null whenever the fragment is
     * detached.
     */
    Context mContext;
    /**
     * 目标fragment需要被替换的布局资源
     */
    private int res;

    private DialogFragment mProgress;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Finishes the host activity, not just this fragment, and does nothing when detached.
     */
    @Override
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.finish();
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    @Override
    public void showDialog(DialogFragment fragment) {
        // Uses the child manager, so dialogs shown here are owned by this fragment rather than by
        // the host activity.
        FragmentHelper.showDialog(fragment, getChildFragmentManager());
    }

    protected void replaceFragment(IFragment targetFragment, FragmentManager manager, Pair<View, String>... sharedElements) {
        replaceFragment(targetFragment, manager, false, sharedElements);
    }

    /**
     * The target's container id must already be set through setRes. The caller picks which manager
     * performs the swap, e.g. the child manager to swap inside this fragment.
     */
    protected void replaceFragment(IFragment targetFragment, FragmentManager manager, boolean addToBackStack, Pair<View, String>... sharedElements) {
        TransitionHelper.addAnim(targetFragment);
        FragmentHelper.replace(targetFragment.getRes(), targetFragment, manager, addToBackStack, sharedElements);
    }

    @Override
    public Bundle getTransitionBundle() {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle();
    }


    /**
     * 显示Toast信息
     *
     * @param msg 信息
     */
    @Override
    public void showToast(String msg) {
        ToastHelper.showMsg(msg);
    }

    /**
     * Toast提示信息
     *
     * @param strId 需要显示的信息对于string字符串的id
     */
    @Override
    public void showToast(int strId) {
        // getString needs the fragment attached to a host so it can read resources.
        showToast(getString(strId));
    }

    /**
     * 显示加载框
     */
    @Override
    public void onLoadStart() {
        //显示加载框
        if (mProgress == null) mProgress = getLoadingDialog();
        showDialog(mProgress);

    }

    /**
     * dismissAllowingStateLoss does not throw if the host's state has already been saved.
     */
    @Override
    public void onLoadFinish() {
        //取消加载框
        if (mProgress != null) mProgress.dismissAllowingStateLoss();
    }

    /**
     * 获取显示加载框
     *
     * @return DialogFragment
     */
    protected abstract DialogFragment getLoadingDialog();

}
