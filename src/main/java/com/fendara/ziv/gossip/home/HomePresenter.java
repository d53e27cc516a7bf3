package com.fendara.ziv.gossip.home;

import android.app.ProgressDialog;

import androidx.lifecycle.MutableLiveData;

import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
import com.fendara.ziv.gossip.home.flipped.FlippedDialog;
import com.fendara.ziv.gossip.home.flipped.FlippedModel;
import com.fendara.ziv.gossip.home.young.YongModeDialog;
import com.fendara.ziv.gossip.home.young.YoungActivity;
import com.fendara.ziv.gossip.upapp.AppVersionModel;
import com.fendara.ziv.gossip.upapp.DownAppDialog;
import com.fendara.ziv.gossip.upapp.DownLoadService;
import com.fendara.ziv.gossip.upapp.DownLoadTask;
import com.fendara.ziv.gossip.upapp.UpdateAppDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import javax.inject.Inject;

/**
 * Home host logic. While the home screen lives it marks the app alive in AppConfig and keeps
 * AppViewModel's message counts in step with the IM sessions' unread counts and the unread
 * interaction messages. When it opens it checks for a new version, reminds of youth mode while it
 * is off, and shows the heartbeat list when it has users.
 */
public class HomePresenter extends AppPresenter implements IPresenter.Presenter<IView> {

    /**
     * IM account of the helper session, opened from the message page's broadcast entry.
     */
    private static final String HELPER_ACCOUNT = "21";

    private AppViewModel appViewModel;

    private AppConfig appConfig;

    /**
     * The counts last posted. Re-reads overlap, so the server's interaction count goes into the
     * latest counts, and is kept into the next ones until the server answers again.
     */
    private AppMsgCount msgCount = new AppMsgCount();

    @Inject
    public HomePresenter(AppViewModel appViewModel, AppConfig appConfig) {
        this.appViewModel = appViewModel;
        this.appConfig = appConfig;
    }

    @Override
    protected void init() {
        appConfig.setAlive(true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        queryMsgCount();
        checkVersion();
        if (appViewModel.getSelfUserData().getY_mode() != 1) {
            showYongModeDialog();
        }
        queryFlipped();
    }

    public MutableLiveData<AppMsgCount> getMsgCount() {
        return appViewModel.getMsgCount();
    }

    /**
     * The observer only reports the changed sessions, so every change re-reads the whole list.
     */
    private Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            queryMsgCount();
        }
    };

    private void queryMsgCount() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recentContacts, Throwable e) {
                        if (code == 200 && recentContacts != null) {
                            setMsgCount(recentContacts);
                        }
                    }
                });
    }

    private void setMsgCount(List<RecentContact> recentContacts) {
        int allCount = 0;
        int helperCount = 0;
        for (RecentContact contact : recentContacts) {
            allCount += contact.getUnreadCount();
            if (HELPER_ACCOUNT.equals(contact.getContactId())) {
                helperCount += contact.getUnreadCount();
            }
        }
        AppMsgCount msgCount = new AppMsgCount();
        msgCount.setAllCount(allCount);
        msgCount.setMsgHelperCount(helperCount);
        msgCount.setMsgDynamicCount(this.msgCount.getMsgDynamicCount());
        this.msgCount = msgCount;
        appViewModel.setMsgCountData(msgCount);
        AppInject.getAppComponent().getDynamicRepository().getDynMsgCount()
                .subscribe(new DefObserver<EmptyModel>(getDisposable()) {
                    @Override
                    public void onNext(EmptyModel model) {
                        HomePresenter.this.msgCount.setMsgDynamicCount(model.getCount_msg());
                        appViewModel.setMsgCountData(HomePresenter.this.msgCount);
                    }
                });
    }

    /**
     * update_status: 3 (STATUS_FORCE_UPDATE) a forced update, 2 an optional one, 1 (or none) no update.
     */
    private void checkVersion() {
        AppInject.getAppComponent().getCommRepository().getVersion()
                .subscribe(new DefObserver<AppVersionModel>(getDisposable()) {
                    @Override
                    public void onNext(AppVersionModel model) {
                        if (model.getStatus() < 2) {
                            return;
                        }
                        UpdateAppDialog dialog = UpdateAppDialog.newInstance(model);
                        dialog.setOnClickUpdateDialogListener(new UpdateAppDialog.OnClickUpdateDialogListener() {
                            @Override
                            public void onCancel(UpdateAppDialog dialog) {
                                dialog.dismissAllowingStateLoss();
                                mView.finish();
                            }

                            @Override
                            public void onOK() {
                                downLoadApp(model);
                            }
                        });
                        mView.showDialog(dialog);
                    }
                });
    }

    private void downLoadApp(AppVersionModel model) {
        String url = model.getAppUrl();
        DownLoadService.start(mView.getContext(), new DownLoadTask(AppConfig.BASE_PATH + "download", url,
                url.substring(url.lastIndexOf('/') + 1), model.getMd5()));
        DownAppDialog dialog = new DownAppDialog(mView.getContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
    }

    private void showYongModeDialog() {
        YongModeDialog dialog = YongModeDialog.newInstance();
        dialog.setDialogClickListener(new YongModeDialog.DialogClickListener() {
            @Override
            public void onPositive() {
                YoungActivity.start(mView.getContext());
            }

            @Override
            public void onNegative() {
            }
        });
        mView.showDialog(dialog);
    }

    /**
     * The list's into_room_url is kept for the room's activity page even when the list is empty.
     */
    private void queryFlipped() {
        AppInject.getAppComponent().getHomeRepository().getFlipped()
                .subscribe(new DefObserver<FlippedModel>(getDisposable()) {
                    @Override
                    public void onNext(FlippedModel model) {
                        FlippedDialog.into_room_url = model.getInto_room_url();
                        if (model.getList() != null && !model.getList().isEmpty()) {
                            mView.showDialog(FlippedDialog.newInstance(model.getList()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        appConfig.setAlive(false);
    }
}
