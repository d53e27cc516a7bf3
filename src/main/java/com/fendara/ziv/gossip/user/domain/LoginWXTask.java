/*
 * Runs a WeChat login as one RxJava chain: execute first subscribes the observer to WeiXin events
 * from the RxBus, then calls helper.login(). Each WeiXin event is checked, its code is traded
 * through helper for a token, the token for a user profile, the profile for a LoginModel via
 * repository.registerByWx, and that model is passed to repository.loginIM. A failed check throws
 * inside a flatMap, which RxJava delivers as onError and which ends the subscription, so later
 * WeiXin events no longer reach that observer.
 */
package com.fendara.ziv.gossip.user.domain;

import android.text.TextUtils;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.play.wxapi.WXHelper;
import com.fendara.ziv.play.wxapi.bean.WeiXin;
import com.fendara.ziv.play.wxapi.bean.WeiXinToken;
import com.fendara.ziv.play.wxapi.bean.WeiXinUserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * 1.获取微信的code
 * 2.客户端用code获取accessToken和openId
 * 3.获取微信个人信息
 * 4.用微信个人信息注册登录
 * 5.登录成功后，同步IM的数据
 */
public class LoginWXTask extends UseCase<LoginModel, LoginWXTask.RequestValues> {
    /**
     * helper both starts the login in execute and makes the two WeChat HTTP calls in the chain.
     */
    private WXHelper  helper;
    private UserRepository repository;
    private final RxBus rxBus;

    @Inject
    public LoginWXTask(WXHelper helper, UserRepository repository) {
        this.helper = helper;
        this.repository = repository;
        // Taken from the static RxBus.getInstance() rather than from the constructor, so injection
        // does not supply it.
        rxBus = RxBus.getInstance();
    }

    @Override
    protected Observable<LoginModel> buildUseCaseObservable(final RequestValues params) {


        // The chain is driven by WeiXin events on the bus, not by params; params only supplies the
        // invite code at registration.
        return rxBus.toObservable(WeiXin.class)
                .flatMap(new Function <WeiXin, ObservableSource<WeiXinToken>>() {
                    @Override
                    public ObservableSource <WeiXinToken> apply(WeiXin weiXin) throws Exception {
                        if (weiXin.getErrCode() != 0) {
                            throw new RuntimeException("微信登录失败");
                        }
                        return helper.getWXAccessToken(weiXin.getCode())
                                .compose(RxHelper.<WeiXinToken>io_main());
                    }
                })
                .flatMap(new Function <WeiXinToken, ObservableSource <WeiXinUserInfo>>() {
                    @Override
                    public ObservableSource <WeiXinUserInfo> apply(WeiXinToken weiXinToken) throws Exception {
                        // Both a non-zero errcode and a null or empty openid fail here, since the
                        // next call needs the openid.
                        if (weiXinToken.getErrcode() != 0 || TextUtils.isEmpty(weiXinToken.getOpenid())) {
                            throw new RuntimeException("微信个人信息获取失败");
                        }
                        return helper.getWeiXinUserInfo(weiXinToken.getAccess_token(), weiXinToken.getOpenid())
                                .compose(RxHelper.<WeiXinUserInfo>io_main());
                    }
                })
                .flatMap(new Function <WeiXinUserInfo, ObservableSource <LoginModel>>() {
                    @Override
                    public ObservableSource <LoginModel> apply(WeiXinUserInfo weiXinUserInfo) throws Exception {
                        // params is final so this anonymous Function can read invite_code when the
                        // event arrives, after buildUseCaseObservable has returned.
                        return repository.registerByWx(weiXinUserInfo.getOpenid(), weiXinUserInfo.getHeadimgurl(), weiXinUserInfo.getNickname(), weiXinUserInfo.getSex(), "", weiXinUserInfo.getCity(),params.getInvite_code());
                    }
                })
                .flatMap(new Function <LoginModel, ObservableSource <LoginModel>>() {
                    @Override
                    public ObservableSource <LoginModel> apply(LoginModel loginModel) throws Exception {
                        return repository.loginIM(loginModel);
                    }
                })
                .compose(RxHelper.<LoginModel>io_main());
    }


    @Override
    public void execute(RequestValues values, DefObserver <LoginModel> observer) {
        // Subscribing before helper.login() means the chain is already listening when a WeiXin
        // event is posted in response to the login.
        buildUseCaseObservable(values).subscribe(observer);
        helper.login();
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String invite_code;

        public RequestValues(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getInvite_code() {
            return invite_code;
        }
    }
}
