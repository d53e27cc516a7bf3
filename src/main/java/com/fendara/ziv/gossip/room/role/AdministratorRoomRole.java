/*
 * Sends seat-management requests for a room administrator: putting a user on or off a seat,
 * locking a seat and muting a seat's voice. Each method subscribes to a request from the inherited
 * roomRepository and passes the result to callback.onSuccess. Errors go to the inherited
 * handleAPIFailure. Each subscription is added to the shared compositeDisposable. Neither consumer
 * checks callback for null, so callers must always pass one.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.appcomm.base.bean.NetResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AdministratorRoomRole extends RoomRole{
    /**
     * Removes the user at seatIndex. It passes 2 as the last argument, where
     * BroadcasterRoomRole.leaveSeat passes 1 for the same repository call.
     */
    public void downSeat(String albumId, String userId, int seatIndex, final RequestCallback<NetResult> callback) {
        final Disposable disposable = roomRepository.downSeat(albumId,userId,seatIndex,2).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult tNetResult) throws Exception {
                callback.onSuccess(tNetResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleAPIFailure(throwable,callback);
            }
        });

        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // role's other pending requests. Without this, nothing here keeps a handle to the request.
        compositeDisposable.add(disposable);
    }

    /**
     * 上麦
     * @param albumId
     * @param userId
     * @param seatIndex
     * @param callback
     */
    public void upSeat(String albumId, String userId, int seatIndex, final RequestCallback<NetResult> callback) {
        // This puts another user on a seat. The arguments go in the order albumId, userId,
        // seatIndex, and 2 is passed as the last value. AudienceRoomRole.upSeat takes index before
        // userId and passes 1.
        final Disposable disposable = roomRepository.upSeat(albumId,userId,seatIndex,2).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult tNetResult) throws Exception {
                callback.onSuccess(tNetResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleAPIFailure(throwable,callback);
            }
        });

        compositeDisposable.add(disposable);
    }

    /**
     * 锁定麦位
     *
     * @param roomId
     * @param index
     * @param status
     */
    public void changeSeatStatus(String roomId, int index, int status, final RequestCallback<NetResult> callback) {
        // status is forwarded to lockSeat unchanged, so its meaning is decided by the repository
        // and the server.
        final Disposable disposable = roomRepository.lockSeat(roomId,index,status).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult tNetResult) throws Exception {
                callback.onSuccess(tNetResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleAPIFailure(throwable,callback);
            }
        });

        compositeDisposable.add(disposable);
    }

    /**
     * 禁麦
     */
    public void changeSeatVoiceStatus(String roomId, int index, int status, final RequestCallback<NetResult> callback){
        // This works the same way as changeSeatStatus, but calls lockVoice, which affects the
        // seat's voice instead of the seat itself.
        final Disposable disposable = roomRepository.lockVoice(roomId,index,status).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult tNetResult) throws Exception {
                callback.onSuccess(tNetResult);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleAPIFailure(throwable,callback);
            }
        });

        compositeDisposable.add(disposable);
    }
}
