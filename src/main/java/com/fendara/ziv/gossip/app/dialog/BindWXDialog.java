/*
 * Lets the user link a WeChat account. Tapping the commit image starts the WeChat login and waits
 * for its result on the RxBus. The result code is exchanged for an access token, and the openid is
 * sent to bindWx. Fresh user info is then fetched and merged into the shared self data in
 * AppViewModel. On success the optional listener is notified, a toast is shown and the dialog is
 * dismissed; any failure in the chain is shown as a toast.
 */
package com.fendara.ziv.gossip.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.play.wxapi.WXHelper;
import com.fendara.ziv.play.wxapi.bean.WeiXin;
import com.fendara.ziv.play.wxapi.bean.WeiXinToken;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class BindWXDialog extends AppDialog {


    @Inject
    WXHelper helper;
    @Inject
    UserRepository repository;
    @Inject
    AppViewModel appViewModel;
    /**
     * Not injected; set from RxBus.getInstance() in initViewAndData.
     */
    RxBus rxBus;

    private BindSuccessListener successListener;
    private Disposable disposable;

    public interface BindSuccessListener {
        public void success();
    }

    public static BindWXDialog newInstance() {
        return new BindWXDialog();
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.app_dialog_bind_wx, container, false);
    }

    @Override
    public void initWindow(Window window) {
        super.initWindow(window);
        // 点击任意地方 消失
        Dialog dialog = getDialog();
        dialog.setCancelable(true);//用户点击返回消失
        dialog.setCanceledOnTouchOutside(true);//点击外部消失
    }

    @Override
    protected void initViewAndData(ViewGroup mRootView) {
        super.initViewAndData(mRootView);
        // Injection runs when the view is created, so helper, repository and appViewModel are null
        // before onViewCreated.
        AppInject.getAppComponent().inject(this);
        rxBus = RxBus.getInstance();
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
    }

    @OnClick(R.id.iv_commit)
    void toAuthWx(){
        if (!WXHelper.isWeixinAvilible(getContext())) {
            ToastHelper.showMessage("请先安装微信");
            return;
        }
        // Disposes any earlier pending subscription so repeated taps do not leave several
        // subscribers on the bus.
        if (disposable != null) disposable.dispose();
        // The subscription is made before helper.login() below, so a WeiXin result arriving on the
        // bus after login starts is received.
        disposable = rxBus.toObservable(WeiXin.class).flatMap(new Function<WeiXin, ObservableSource<WeiXinToken>>() {
            @Override
            public ObservableSource<WeiXinToken> apply(WeiXin weiXin) throws Exception {
                // Only errCode 0 continues; any other code throws, which ends the chain in the
                // error consumer.
                if (weiXin.getErrCode() == 0)
                    //通过code获取 微信的token信息
                    return helper.getWXAccessToken(weiXin.getCode()).compose(RxHelper.io_main());
                throw new RuntimeException("认证失败...");
            }
        }).flatMap(new Function<WeiXinToken, ObservableSource<NetResult>>() {
            @Override
            public ObservableSource<NetResult> apply(WeiXinToken weiXinToken) throws Exception {
                // Binding requires errcode 0 and a non-empty openid.
                if (weiXinToken.getErrcode() == 0 && !TextUtils.isEmpty(weiXinToken.getOpenid())) {
                    return repository.bindWx(weiXinToken.getOpenid());
                }
                throw new RuntimeException("微信个人信息获取失败");
            }
        }).flatMap(new Function<NetResult, ObservableSource<UserModel>>() {
            @Override
            public ObservableSource<UserModel> apply(NetResult r) throws Exception {
                // The bind result is not inspected; any emitted NetResult leads to reloading the
                // user profile with a null argument.
                return repository.getUserInfo(null);
            }
        }).subscribe(new Consumer<UserModel>() {
            @Override
            public void accept(UserModel userModel) throws Exception {
                upSelfData(userModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error ends this subscription, so the user must tap again to retry; the toast
                // shows the exception message, such as those thrown above.
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        // Also added to mDisposable so the subscription ends in onDestroyView.
        mDisposable.add(disposable);

        helper.login();
    }

    private void upSelfData(UserModel userModel) {
        // New values are merged into the current self model, which is then set back on
        // AppViewModel.
        UserModel old = appViewModel.getSelfUserData();
        old.upData(userModel);
        appViewModel.setSelfData(old);
        if(successListener != null){
            successListener.success();
        }
        ToastHelper.showMessage("认证成功");
        // dismissAllowingStateLoss lets the dismiss go ahead even after the state has been saved.
        dismissAllowingStateLoss();
    }

    public void setSuccessListener(BindSuccessListener successListener) {
        this.successListener = successListener;
    }

}
