/*
 * Wraps the red packet endpoints for callers. Each method reads the current access token from
 * LocalRepository, calls the matching RedPackageAPI method, and applies RxHelper.result_data().
 * That turns the Observable of NetResult<T> into an Observable of T. The constructor builds the
 * Retrofit service from the shared RxRetrofitClient and creates its own LocalRepository from the
 * given context.
 */
package com.netease.nim.uikit.business.redpackage.net;

import android.content.Context;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.rx.RxHelper;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketReceiveRecordModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerApp
public class ChatSquareRepository {
    private RedPackageAPI api;
    private LocalRepository localApi;

    @Inject
    public ChatSquareRepository(Context context) {
        api = RxRetrofitClient.getInstance().createHTTPService(RedPackageAPI.class);
        localApi = new LocalRepository(context);
    }

    public Observable<RedPacketModel> sendRedPackage(int diamond, String other, String desc, String revPassword
            , String timestamp, String version, String sign) {
        // The token is read on each call, so every request uses whatever token LoginInfoManager
        // holds at that moment.
        return api.sendRedPacket(localApi.getToken(), diamond, other, desc, revPassword
                , timestamp, version, sign).compose(RxHelper.result_data());
    }

    public Observable<RedPacketSendRecordModel> getPacketSendRecord() {
        return api.getPacketSendRecord(localApi.getToken()).compose(RxHelper.result_data());
    }

    public Observable<RedPacketReceiveRecordModel> getPacketReceiveRecord() {
        return api.getPacketReceiveRecord(localApi.getToken()).compose(RxHelper.result_data());
    }

    public Observable<List<RedPacketModel>> getSquare24HRedPacketList(String otherId) {
        return api.getSquare24HRedPacketList(localApi.getToken(), otherId).compose(RxHelper.result_data());
    }


    /**
     * Opening a packet goes through getPacketDetail, which posts to the getRedPacket endpoint.
     */
    public Observable<OpenRedPacketModel> openPacket(String packetId) {
        return api.getPacketDetail(localApi.getToken(), packetId).compose(RxHelper.result_data());
    }
}
