/*
 * Lets an ordinary listener ask for a seat. It calls the same upSeat repository request as the
 * other roles, with 1 as the last argument, and reports the outcome through the callback. The
 * subscription is kept in the shared compositeDisposable.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.appcomm.base.bean.NetResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AudienceRoomRole extends RoomRole{
    /**
     * The parameter order is (albumId, index, userId), unlike AdministratorRoomRole.upSeat. The
     * values are reordered when passed to the repository.
     */
    public void upSeat(String albumId, int index, String userId, final RequestCallback<NetResult> callback) {
        final Disposable disposable = roomRepository.upSeat(albumId,userId,index,1).subscribe(new Consumer<NetResult>() {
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
