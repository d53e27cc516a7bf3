/*
 * Screen for deleting the user's account. The delete button is enabled only while the agreement
 * checkbox is ticked. Tapping it with the box checked opens a confirm dialog whose right button
 * runs UnregisterTask. Whether that request succeeds or fails, the activity stops GossipService,
 * opens the login screen and finishes itself. It has no presenter; initViewAndData builds the task
 * and the disposable container that the request and onDestroy share.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.NoticeSureDialog;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.domain.UnregisterTask;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.user.login.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;

public class UnregisterActivity extends AppActivity {

    @BindView(R.id.tv_unregister)
    TextView tv_unregister;
    @BindView(R.id.check_is_read)
    CheckBox checkIsRead;

    private CompositeDisposable mDisposable;
    private UnregisterTask unregisterTask;

    /**
     * Opens this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnregisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_unregister;
    }


    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used; the screen's logic lives in this activity.
        return null;
    }

    @Override
    protected void initViewAndData() {
        mDisposable = new CompositeDisposable();
        // The task is built directly from the app component's user repository rather than
        // injected, so onUnRegister works only after this has run.
        unregisterTask = new UnregisterTask(AppInject.getAppComponent().getUserRepository());
    }

    @OnClick(R.id.iv_toolbar_back)
    void onclickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_bottom_info)
    void onclickInfo() {
        // Toggling the box from the text also fires the checked-change listener, so checkChange
        // updates the button just as a direct tap would.
        checkIsRead.setChecked(!checkIsRead.isChecked());
    }

    @OnClick(R.id.tv_bottom_agreement)
    void toAgreement() {
        // Opens the agreement page in the in-app web screen under the given title.
        WebActivity.start(this, "账号注销协议", "https://www.app.example/h5/index.html#/logout");
    }

    @OnCheckedChanged(R.id.check_is_read)
    void checkChange(boolean isChecked) {
        tv_unregister.setEnabled(isChecked);
    }

    @OnClick(R.id.tv_unregister)
    void unRegister() {
        // The box is checked again here, so a click that reaches this handler while the box is
        // unticked shows a toast instead of the dialog.
        if (!checkIsRead.isChecked()) {
            ToastHelper.showMessage("请先阅读并同意《账号注销协议》");
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("注销账号是不可逆操作，请确保已妥善处理好相关权益并知晓注销后的影响");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF3A3A"));
        // Colours characters 0 to 9, the first ten, with the red span; in this text that is the
        // clause before the first comma.
        spannableStringBuilder.setSpan(redSpan, 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        showDialog(NoticeSureDialog.newInstance("提示",
                spannableStringBuilder, "取消", "确认注销", new NoticeSureDialog.CallBack() {
                    @Override
                    public void onClickRight() {
                        onUnRegister();
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }));

    }

    public void onUnRegister(){
        // The request gets a null parameter, and its observer is handed mDisposable, which
        // onDestroy disposes.
        unregisterTask.execute(null, new DefObserver<NetResult>(mDisposable) {
            @Override
            public void onNext(NetResult netResult) {
                GossipService.stop(UnregisterActivity.this);
                LoginActivity.logoutStart(UnregisterActivity.this);
                UnregisterActivity.this.finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // The error path ends the same way as success: the service is stopped and the user
                // is sent to login even when the request fails.
                super.onError(throwable);
                GossipService.stop(UnregisterActivity.this);
                LoginActivity.logoutStart(UnregisterActivity.this);
                UnregisterActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is null if initViewAndData never ran. Disposing it cancels whatever was
        // added to it, so late callbacks do not act on a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable.clear();
        }
    }
}
