/*
 * Young-mode settings screen that shows or hides three buttons from the signed-in user's
 * y_password and y_mode flags and routes each click. onStart recomputes visibility every time the
 * screen becomes visible, so the buttons follow the flags when the user returns from another
 * screen. Opening the mode may go to the init-password screen or the close screen, or call the
 * server directly. A successful direct call updates both the buttons and the shared UserModel.
 */
package com.fendara.ziv.gossip.home.young;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.UserRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YoungActivity extends AppActivity {
    private UserRepository userRepository;
    /**
     * The user data held by the app view model. This screen writes y_mode back to it after opening
     * the mode.
     */
    private UserModel userModel;
    private CompositeDisposable disposable;

    @BindView(R.id.btn_modify_password)
    Button btnModifyPassword;

    @BindView(R.id.btn_open_yong_mode)
    Button btnOpenYongModel;

    @BindView(R.id.btn_close_yong_mode)
    Button btnCloseYongModel;

    public static void start(Context context){
        Intent intent = new Intent(context, YoungActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.activity_setting_yongmode;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        userRepository = AppInject.getAppComponent().getUserRepository();
        userModel = AppInject.getAppComponent().getAppViewModel().getSelfUserData();
        disposable = new CompositeDisposable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each flag is compared with 1, and any other value counts as off. For example, y_password
        // 1 and y_mode 0 show the modify and open buttons and hide the close button.
        btnModifyPassword.setVisibility(userModel.getY_password() == 1 ? View.VISIBLE : View.GONE);
        btnOpenYongModel.setVisibility(userModel.getY_mode() == 1 ? View.GONE : View.VISIBLE);
        btnCloseYongModel.setVisibility(userModel.getY_mode() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_toolbar_back)
    void clickBack(){
        onBackPressed();
    }

    @OnClick(R.id.btn_modify_password)
    void onClickModifyPassword(){
        YongModeModifyPasswordActivity.start(this);
    }

    @OnClick(R.id.btn_open_yong_mode)
    void onClickOpenYongMode(){
        // If y_password is not 1, the init-password screen opens first. With a password set,
        // y_mode 1 goes to the close screen and any other value switches the mode on through the
        // server.
        if (userModel.getY_password() == 1){
            if (userModel.getY_mode() == 1){
                YongModeCloseActivity.start(this);
            }else{
                openYongMode();
            }
        }else{
            YongModeInitPasswordActivity.start(this);
        }
    }

    @OnClick(R.id.btn_close_yong_mode)
    void onClickCloseYongMode(){
        YongModeCloseActivity.start(this);
    }

    private void openYongMode(){
        // Requests mode 1 with a null second argument. Setting y_mode to 1 on success keeps the
        // next onStart's visibility the same as the buttons set here.
        Disposable disposable = userRepository.changeYoungMode(1, null).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult result) throws Exception {
                ToastHelper.showMessage("已开启青少年模式");
                btnOpenYongModel.setVisibility(View.GONE);
                btnCloseYongModel.setVisibility(View.VISIBLE);
                userModel.setY_mode(1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastHelper.showMessage(throwable.getMessage());
            }
        });
        this.disposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Guarded against null, so onDestroy does not fail if the composite was never created.
        if (disposable!= null){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
