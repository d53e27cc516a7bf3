/*
 * Sends a room red packet to the server for the red packet view and reports the outcome back to
 * it. onCommit checks the numeric inputs, then subscribes to the repository request. It registers
 * the subscription in the presenter's disposable container so the subscription is cleared along
 * with the presenter.
 */
package com.fendara.ziv.gossip.room.redpacket;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.RoomRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RoomRedPacketPresenter extends AppPresenter<RoomRedPacketContract.View>
        implements RoomRedPacketContract.Presenter {

    private RoomRepository repository;

    @Inject
    public RoomRedPacketPresenter(RoomRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onCommit(String roomId, String diamonds, String number,int time, String desc) {
        // Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so
        // input like "12a" skips the request and goes to the default error handler; the parsed
        // numbers are discarded and the original strings are sent.
        try {
            // Validates that both values are integers before sending
            Integer.valueOf(diamonds);
            Integer.valueOf(number);
            Disposable disposable = repository.sendRedPacket(roomId, diamonds, number, time,desc)
                    .subscribe(new Consumer<NetResult>() {
                        @Override
                        public void accept(NetResult netResult) throws Exception {
                            // Success only notifies the view; the result body is not inspected.
                            mView.onSendPacketSuccess();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request failures go through handleException, a separate path from
                            // the input-format errors caught below.
                            handleException(throwable);
                        }
                    });
            getDisposable().add(disposable);
        } catch (IllegalArgumentException e) {
            RxHelper.handleDefError(e, mView);
        }
    }


}
