/*
 * Presenter that runs the repository calls for the red-packet list dialog. getListDate fetches a
 * room's page and hands it to the view. getRedPacket claims a packet, posts a RedPacketEntity on
 * RxBus and then tells the view it succeeded. Errors from either call go to handleException, and
 * each subscription is added to getDisposable() so it ends with the presenter.
 */
package com.fendara.ziv.gossip.room.redpacket.list;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.msg.RedPacketEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RedPacketListPresenter extends AppPresenter<RedPacketListContract.View> implements RedPacketListContract.Presenter {
    private RoomRepository repository;


    @Inject
    public RedPacketListPresenter(RoomRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getListDate(String room_id) {
        // Only the success path reaches the view. A failure goes to handleException and leaves the
        // list as it was.
        Disposable subscribe = repository.redPacketList(room_id).subscribe(new Consumer<RedPacketPage>() {
            @Override
            public void accept(RedPacketPage redPacketPage) throws Exception {
                mView.setListDate(redPacketPage);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        // Without this line the request could still call mView after the presenter has been torn
        // down.
        getDisposable().add(subscribe);
    }

    @Override
    public void getRedPacket(String packet_id) {
        Disposable subscribe = repository.getRedPacket(packet_id).subscribe(new Consumer<RedPacketResult>() {
            @Override
            public void accept(RedPacketResult result) throws Exception {
                // Builds a bus event that carries the claimed packet's red_packet_time, with send
                // set to false, for whatever listens on RxBus.
                RedPacketEntity entity = new RedPacketEntity();
                RedPacketEntity.Bean bean = new RedPacketEntity.Bean();
                bean.setRed_packet_time(result.getRed_packet_time());
                bean.setSend(false);
                entity.setBody(bean);
                // The event is posted before showGetSuccess, so listeners hear of the claim before
                // this dialog dismisses itself.
                RxBus.getInstance().post(entity);

                mView.showGetSuccess(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleException(throwable);
            }
        });
        getDisposable().add(subscribe);
    }
}
