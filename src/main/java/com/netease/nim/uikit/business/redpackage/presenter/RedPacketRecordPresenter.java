/*
 * Fetches the user's sent and received red-packet records through ChatSquareRepository, running
 * the work on IO and delivering results on the main thread, then reports them to the attached
 * view. loadDetail has no lookup by id: it fetches the sent record and searches it, and only on a
 * miss fetches the received record, so a received packet costs two requests. Each subscription is
 * tied to getDisposable(), and each failure goes through DefObserver's handling, then
 * handleException.
 */
package com.netease.nim.uikit.business.redpackage.presenter;

import android.content.Context;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketRecordContract;
import com.netease.nim.uikit.business.redpackage.model.RedPacketReceiveRecordModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketSendRecordModel;
import com.netease.nim.uikit.business.redpackage.net.ChatSquareRepository;

import java.util.List;

public class RedPacketRecordPresenter extends AppPresenter<RedPacketRecordContract.View>
        implements RedPacketRecordContract.Presenter {

    /**
     * Built once per presenter with the screen's context.
     */
    private ChatSquareRepository repository;

    public RedPacketRecordPresenter(Context context) {
        repository = new ChatSquareRepository(context);
    }

    @Override
    public void loadSendRecord() {
        repository.getPacketSendRecord().compose(RxHelper.io_main())
                .subscribe(new DefObserver<RedPacketSendRecordModel>(getDisposable()) {
                    @Override
                    public void onNext(RedPacketSendRecordModel model) {
                        // The whole model goes to the view, which decides whether its current tab
                        // still wants it.
                        mView.onSendRecord(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefObserver's own error handling runs first, then the presenter's
                        // handleException.
                        super.onError(e);
                        handleException(e);
                    }
                });
    }

    @Override
    public void loadReceiveRecord() {
        repository.getPacketReceiveRecord().compose(RxHelper.io_main())
                .subscribe(new DefObserver<RedPacketReceiveRecordModel>(getDisposable()) {
                    @Override
                    public void onNext(RedPacketReceiveRecordModel model) {
                        mView.onReceiveRecord(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handleException(e);
                    }
                });
    }

    @Override
    public void loadDetail(final String packetId) {
        repository.getPacketSendRecord().compose(RxHelper.io_main())
                .subscribe(new DefObserver<RedPacketSendRecordModel>(getDisposable()) {
                    @Override
                    public void onNext(RedPacketSendRecordModel model) {
                        // A match in the sent list means the user sent the packet, so onDetail
                        // gets sent = true.
                        RedPacketSendRecordModel.PacketBean sent = find(model.getList(), packetId);
                        if (sent != null) {
                            mView.onDetail(sent, true);
                        } else {
                            // The second request starts only from inside the first one's onNext.
                            loadReceivedDetail(packetId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handleException(e);
                    }
                });
    }

    private void loadReceivedDetail(final String packetId) {
        repository.getPacketReceiveRecord().compose(RxHelper.io_main())
                .subscribe(new DefObserver<RedPacketReceiveRecordModel>(getDisposable()) {
                    @Override
                    public void onNext(RedPacketReceiveRecordModel model) {
                        RedPacketSendRecordModel.PacketBean received = find(model.getList(), packetId);
                        if (received != null) {
                            mView.onDetail(received, false);
                        } else {
                            // Found in neither list: the view only gets a toast, and onDetail is
                            // not called.
                            mView.showToast("红包不存在");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handleException(e);
                    }
                });
    }

    /**
     * Linear scan by packet_id that returns the first match, or null for an empty list or no
     * match; an id present in both lists is therefore reported as sent.
     */
    private static RedPacketSendRecordModel.PacketBean find(List<RedPacketSendRecordModel.PacketBean> packets, String packetId) {
        for (RedPacketSendRecordModel.PacketBean packet : packets) {
            if (packet.getPacket_id().equals(packetId)) {
                return packet;
            }
        }
        return null;
    }
}
