/*
 * Base activity that implements the screen contract on top of AppCompatActivity. Creation
 * registers the activity with the app-wide manager and then applies custom density, and
 * destruction unregisters it. Dialogs and fragment swaps go through the support fragment manager
 * via shared helpers. The subclass builds the loading dialog once, and every later load cycle
 * reuses it.
 */
package com.fendara.appcomm.base.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;

import com.fendara.appcomm.AppManager;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.base.view.fragment.IFragment;
import com.fendara.commutils.AutoDensityUtils;
import com.fendara.commutils.FragmentHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.commutils.TransitionHelper;

/**
 * 功能：Activity的父类
 */
public abstract class IActivity extends AppCompatActivity implements IView {

    /**
     * Created lazily on the first onLoadStart and kept afterwards, so each load cycle shows the
     * same dialog instance.
     */
    private DialogFragment mProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);   //Activity添加至Activity管理集合中
        autoDensity();  //屏幕适配
    }

    /**
     * 屏幕适配
     */
    public void autoDensity() {
        AutoDensityUtils.setCustomDensity(this);
    }


    @Override
    protected void onDestroy() {
        //当前Activity销毁前从管理集合中移除
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public void showDialog(DialogFragment fragment) {
        FragmentHelper.showDialog(fragment, getSupportFragmentManager());
    }

    /**
     * Same swap without adding to the back stack, so Back does not return to the replaced
     * fragment.
     */
    protected void replaceFragment(IFragment targetFragment, Pair<View, String>... sharedElements) {
        replaceFragment(targetFragment, false, sharedElements);
    }

    /**
     * Applies the transition animation to the target before the swap, then replaces the contents
     * of the container whose id the target holds from setRes; that id must be set first, since an
     * unset one stays 0.
     */
    protected void replaceFragment(IFragment targetFragment, boolean addToBackStack, Pair<View, String>... sharedElements) {
        TransitionHelper.addAnim(targetFragment);
        FragmentHelper.replace(targetFragment.getRes(), targetFragment, getSupportFragmentManager(), addToBackStack, sharedElements);
    }


    @Override
    public Bundle getTransitionBundle() {
        // Scene transition options with no shared elements, ready to pass when starting another
        // activity.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle();
    }


    /**
     * Toast提示信息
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
        // Resolves the id against this activity's resources and then reuses the text path.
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
     * 取消显示
     */
    @Override
    public void onLoadFinish() {
        //取消加载框
        if (mProgress != null && mProgress.isVisible()) mProgress.dismiss();
    }


    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * 获取显示加载框
     *
     * @return DialogFragment
     */
    protected abstract DialogFragment getLoadingDialog();
}
