/*
 * Gives the room owner every administrator seat operation by extending AdministratorRoomRole. It
 * adds requests to grant and withdraw administrator rights. Like the other roles, it subscribes to
 * a roomRepository request, reports through the callback, sends failures to handleAPIFailure, and
 * keeps the subscription in compositeDisposable.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.appcomm.base.bean.NetResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OwnerRoomRole extends AdministratorRoomRole{
    /**
     * roomId, userId and adminId are all sent to setAdminUser. On success the callback receives
     * null, not the server's NetResult.
     */
    public void giveAdminRole(String roomId, String userId, String adminId, final RequestCallback<NetResult> callback) {

        final Disposable disposable = roomRepository.setAdminUser(roomId,userId,adminId).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult aBoolean) throws Exception {
                callback.onSuccess(null);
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
     * Only the room and the admin to remove are sent. As with granting, success is reported as
     * onSuccess(null).
     */
    public void takeBackAdminRole(String roomId, String adminId, final RequestCallback<NetResult> callback) {
        final Disposable disposable = roomRepository.cancelAdminUser(roomId,adminId).subscribe(new Consumer<NetResult>() {
            @Override
            public void accept(NetResult aBoolean) throws Exception {
                callback.onSuccess(null);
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
