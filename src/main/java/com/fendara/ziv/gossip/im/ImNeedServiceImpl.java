/*
 * Connects the chat UI kit's ImNeedService hooks to the app. init registers this class with
 * ImNeedServiceManager by name. isInBlack forwards a blacklist query for a user ID to the app's
 * shared repository and relays the outcome to the caller's RequestCallback.
 */
package com.fendara.ziv.gossip.im;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.netease.nim.uikit.business.session.http.ImNeedService;
import com.netease.nim.uikit.business.session.http.ImNeedServiceManager;
import com.netease.nim.uikit.business.session.http.RequestCallback;

import io.reactivex.functions.Consumer;

public class ImNeedServiceImpl implements ImNeedService {

    @Override
    public void getWeChatInfo() {
        ToastHelper.showMessage("getWeChatInfo");
    }

    @Override
    public void isInBlack(String yxId, final RequestCallback callback) {
        // No scheduler is set here, so the callback runs on whatever thread the repository's
        // stream emits on.
        AppInject.getAppComponent().getCommRepository().isInBlack(yxId).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult netResult) throws Exception {
                callback.onSuccess(netResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures always report code 0 and an empty message; only the Throwable carries
                // detail.
                callback.onFailure(0, "", throwable);
            }
        }) ;
    }

    /**
     * The key is the interface's simple name, and the value is this class's fully qualified name
     * rather than an instance.
     */
    public static void init(){
        ImNeedServiceManager.register(ImNeedService.class.getSimpleName(),ImNeedServiceImpl.class.getName());
    }
}
