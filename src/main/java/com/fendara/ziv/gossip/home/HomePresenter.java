package com.fendara.ziv.gossip.home;

import androidx.lifecycle.MutableLiveData;

import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.appcomm.base.view.IView;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.home.data.model.AppMsgCount;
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
 * AppViewModel's message counts in step with the IM sessions' unread counts.
 */
public class HomePresenter extends AppPresenter implements IPresenter.Presenter<IView> {

    /**
     * IM account of the helper session, opened from the message page's broadcast entry.
     */
    private static final String HELPER_ACCOUNT = "21";

    private AppViewModel appViewModel;

    private AppConfig appConfig;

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
        appViewModel.setMsgCountData(msgCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        appConfig.setAlive(false);
    }
}
