/*
 * Holds the actions of a member who is already on a seat. Seat moves go through roomRepository
 * with 1 as the last argument and report through the callback. The microphone is switched through
 * audioMsgHelper, and custom expression messages are sent through imMsgHelper.
 */
package com.fendara.ziv.gossip.room.role;

import com.fendara.appcomm.base.bean.NetResult;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BroadcasterRoomRole extends RoomRole{
    /**
     * Moving to another seat is done only with upSeat to toIndex. No downSeat is sent for the seat
     * being left, so the repository call alone must handle the move.
     */
    public void changeSeat(String albumId, String userId, int toIndex, final RequestCallback<NetResult> callback) {
        Disposable disposable = roomRepository.upSeat(albumId,userId,toIndex,1).subscribe(new Consumer<NetResult>() {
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
     * Despite its name, toIndex is the seat being left, and it is passed to downSeat.
     */
    public void leaveSeat(String albumId, String userId, int toIndex, final RequestCallback<NetResult> callback) {
        Disposable disposable = roomRepository.downSeat(albumId,userId,toIndex,1).subscribe(new Consumer<NetResult>() {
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
     * 打开麦克风
     */
    public void openMicrophone() {
        // Passing false to muteMicrophone turns muting off, which opens the microphone.
        // closeMicrophone passes true.
        audioMsgHelper.muteMicrophone(false);
    }

    /**
     * 关闭麦克风
     */
    public void closeMicrophone() {
        audioMsgHelper.muteMicrophone(true);
    }

    public void showExpression(ChatRoomMessage message) {
        Logger.e("发送自定义表情...........");
        // The message is handed to imMsgHelper exactly as given. No subscription is made, and no
        // callback reports the result.
        imMsgHelper.sendChatRoomMsg(message);
    }

    public void stopMusic(){}
}
