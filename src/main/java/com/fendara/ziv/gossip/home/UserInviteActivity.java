/*
 * Invite-code binding screen: the submit handler trims the code and sends it through the user
 * repository. When a result is emitted, it toasts the server message and closes the screen. An
 * error toasts its message and leaves the screen open. Subscriptions are gathered in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.fendara.ziv.gossip.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.helper.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Enter an invite code, sent to api/users/bindInviteCode. A success closes the screen.
 */
public class UserInviteActivity extends AppActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInviteActivity.class);
        context.startActivity(starter);
    }

    private EditText etInviteCode;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_user_invite;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // No presenter is used; the repository is called from the click handler.
        return null;
    }

    @Override
    protected void initViewAndData() {
        etInviteCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());
        ViewUtils.addDoubleClick(findViewById(R.id.v_submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etInviteCode.getText().toString().trim();
                // A code of only spaces trims to empty, and the tap is ignored without feedback.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // Kept in the disposable so that a reply arriving after the screen is destroyed is
                // dropped rather than calling finish.
                disposable.add(AppInject.getAppComponent().getUserRepository()
                        .bindInvite(code)
                        .subscribe(new Consumer<NetResult>() {
                            @Override
                            public void accept(NetResult netResult) throws Exception {
                                ToastHelper.showMessage(netResult.getMsg());
                                // Any emitted result closes the screen; only its message is read.
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastHelper.showMessage(throwable.getMessage());
                            }
                        }));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once disposed, the CompositeDisposable also disposes any later addition, so no request
        // outlives the screen.
        disposable.dispose();
    }
}
