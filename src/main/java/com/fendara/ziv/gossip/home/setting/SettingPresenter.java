/*
 * Handles the settings screen's confirm-then-act flows. cleanCache and onLogout each build a
 * ConfirmDialog, attach a listener and ask the view to show it. Confirming logout runs LogoutTask.
 * Both its success and error paths end in logoutSuccess, which stops GossipService, opens the
 * login screen and finishes the view, reached through the inherited mView.
 */
package com.fendara.ziv.gossip.home.setting;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.room.service.GossipService;
import com.fendara.ziv.gossip.user.domain.LogoutTask;
import com.fendara.ziv.gossip.user.login.LoginActivity;

import javax.inject.Inject;

public class SettingPresenter extends AppPresenter implements IPresenter.Presenter<IView> {


    private LogoutTask logoutTask;

    @Inject
    public SettingPresenter(LogoutTask logoutTask) {
        this.logoutTask = logoutTask;
    }


    /**
     * 清理缓存
     */
    public void cleanCache() {
        // Confirming only shows a success toast through the view; cancelling does nothing.
        ConfirmDialog dialog = ConfirmDialog.newInstance("清除缓存可能需要一点时间，清理过程中请耐心等待");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                mView.showToast("清除成功");
            }

            @Override
            public void onNegative() {

            }
        });
        mView.showDialog(dialog);
    }


    public void onLogout() {
        ConfirmDialog dialog = ConfirmDialog.newInstance("您确定要退出账号吗？");
        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
            @Override
            public void onPositive() {
                logout();
            }

            @Override
            public void onNegative() {

            }
        });
        mView.showDialog(dialog);

    }

    private void logout() {
        // The task is given a null parameter, and the observer is handed the presenter's
        // getDisposable() container.
        logoutTask.execute(null, new DefObserver<NetResult>(getDisposable()) {
            @Override
            public void onNext(NetResult netResult) {
                if (mView != null) {
                    logoutSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                logoutSuccess();
            }
        });
    }

    private void logoutSuccess() {
        GossipService.stop(mView.getContext());
        LoginActivity.logoutStart(mView.getContext());
        mView.finish();
    }


}
