/*
 * Shows the splash layout for one second, then picks the next screen from the stored login state.
 * goNextPage reads the saved token. With no token, or with a token but the user-policy flag unset,
 * it opens login. Otherwise it fetches the user info, merges in the stored login model, publishes
 * the result as self data, and then signs in to the IM service in loginIm. Only that IM success
 * opens home, and every failure shows the error message and falls back to login. Both requests sit
 * in one CompositeDisposable that onDestroy disposes.
 */
package com.fendara.ziv.gossip.home.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.AppUtils;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.helper.UmengHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.room.window.WindowHelper;
import com.fendara.ziv.gossip.user.login.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SplashActivity extends AppActivity {
    /**
     * Created in initViewAndData before the delayed routing runs, because goNextPage and loginIm
     * both add their subscriptions to it.
     */
    private CompositeDisposable disposable;

    public static void start(Context context) {
        Intent starter = new Intent(context, SplashActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isLogin() {
        return true;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.app_activity_splash;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        disposable = new CompositeDisposable();
        // Delays routing by 1000 ms so the splash layout stays on screen for at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goNextPage();
            }
        }, 1000);
    }

    /**
     * The empty body swallows the back key, so the splash cannot be left before routing picks a
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void showFloatRoomWindow() {
        // Dismisses any floating room window while the splash is shown, instead of displaying one.
        WindowHelper.getInstance(this).dismissRoomWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initViewAndData
        // ran.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void goNextPage() {
        String token = AppInject.getAppComponent().getLocalRepository().getToken();
        // An empty or null token always leads to login, whatever the introduce flag says.
        if (TextUtils.isEmpty(token)) {
            if (!SPDataHelper.isViewAppIntroduce()) {
                goAppLogin();
            } else {
                goAppLogin();
            }
        } else {
            // A token stored without the policy flag is cleared through logout before going to
            // login, so the next launch also starts without a token.
            if (!SPDataHelper.isViewUserPolicy()) {
                AppInject.getAppComponent().getLocalRepository().logout();
                goAppLogin();
                return;
            }
            if (token != null) {
                // No scheduler transformer is applied here, unlike in loginIm, so these callbacks
                // run on whatever thread the repository's observable delivers on.
                Disposable disposable1 = AppInject.getAppComponent().getUserRepository()
                        .getUserInfo(null)
                        .subscribe(new Consumer<UserModel>() {
                            @Override
                            public void accept(UserModel userModel) throws Exception {
                                LoginModel loginModel = AppInject.getAppComponent().getLocalRepository().getLoginModel();
                                // The fetched user model is updated from the locally stored login
                                // model before it is published as self data.
                                userModel.upDateBase(loginModel);
                                AppInject.getAppComponent().getAppViewModel().setSelfData(userModel);
                                // The IM login is given the stored login model, not the fetched
                                // user, and home can only be reached from this call's success.
                                loginIm(loginModel);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On any fetch error the message is shown as a toast and the user
                                // is sent to login, so a stale token never reaches home.
                                showToast(throwable.getMessage());
                                goAppLogin();
                            }
                        });
                disposable.add(disposable1);
            } else {
                goAppLogin();
            }
        }
    }

    private void loginIm(LoginModel loginModel) {
        // The emitted login model is ignored; a successful emission is enough to open home.
        Disposable disposable2 = AppInject.getAppComponent().getNeteaseHelper()
                .logIn(loginModel)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<LoginModel>() {
                    @Override
                    public void accept(LoginModel loginModel) throws Exception {
                        goAppHome();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        goAppLogin();
                    }
                });
        disposable.add(disposable2);
    }

    public void goAppHome() {
        // Starting the next screen and then calling finish removes the splash from the back stack,
        // so back cannot return to it.
        HomeActivity.start(this);
        finish();
        // This must follow startActivity and finish so that the fade animations replace the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void goAppLogin() {
        LoginActivity.start(this);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void goIntroduce() {
        // For the channel equal to CHANNEL_DY this opens login. For any other channel it only
        // closes the splash with a fade.
        if (AppUtils.getUmengChannel(this).equals(UmengHelper.CHANNEL_DY)) {
            goAppLogin();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void autoDensity() {

    }
}
