/*
 * Sends one chat-room user's actions. Text and expression messages go out through the NetEase IM
 * helper, each with a remote extension built from the current user's profile. Gift, treasure,
 * lucky, coupon and store requests go through the room repository and report back through a
 * RequestCallback. Every repository subscription is kept in one CompositeDisposable, so dispose()
 * cancels whatever is still pending. All repository failures go to handleAPIFailure. The speaker
 * methods only toggle muting on the Zego audio helper.
 */
package com.fendara.ziv.gossip.room.role;

import android.text.TextUtils;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.room.expression.ExpressionBean;
import com.fendara.ziv.gossip.room.model.GiftSendResponse;
import com.fendara.ziv.gossip.room.msg.ExpressionEntity;
import com.fendara.ziv.gossip.room.room.treasure.TreasureGiftModel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RoomRole {

    /**
     * The collaborators are fetched from the app-wide component once, when the object is built,
     * not on each call.
     */
    NeteaseHelper imMsgHelper = AppInject.getAppComponent().getNeteaseHelper();
    ZegoAudioHelper audioMsgHelper = AppInject.getAppComponent().getZegoAudioHelper();
    RoomRepository roomRepository = AppInject.getAppComponent().getRoomRepository();
    /**
     * Holds every request subscription made below. RxJava disposes any subscription added after
     * dispose() has run straight away, so a request started after disposal may never reach its
     * callback.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    UserRepository userRepository = AppInject.getAppComponent().getUserRepository();


    /**
     * These strings are the wire keys of the remote extension map attached to outgoing chat-room
     * messages. Renaming one changes what is sent.
     */
    public static final String SEND_USER_ID = "user_id";
    public static final String SEND_CODE = "msg_code";
    public static final String SEND_USER_WEALTH_LEVEL = "wealth_level";
    public static final String SEND_USER_CHARM_LEVEL = "charm_level";
    public static final String SEND_USER_GROW_LEVEL = "grow_level";
    public static final String SEND_USER_PIC = "head_portrait";
    public static final String SEND_USER_NAME = "nickname";
    public static final String SEND_USER_UID = "uid";
    public static final String SEND_USER_ROOM_LEVEL = "user_level";
    public static final String SEND_USER_ROOM_TEXT = "chatroom_text";
    public static final String SEND_USER_ROOM_EXPRESSION = "emoji_id";
    public static final String SEND_USER_HEAD_FRAME = "head_frame_uri";
    public static final String SEND_USER_ROOM_EXPRESSION_RESULT = "emoji_result";

    /**
     * The constructor is package-private, so only code in this package can create instances.
     */
    RoomRole() {}

    /**
     * Sends msg as a chat-room text message tagged with code 49999. The userRole value goes under
     * user_level, and the text is also copied into the extension under chatroom_text.
     */
    public void sendTxtMsg(String roomId, String msg, int userRole) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, msg);

        // Profile values are read from the current user's data at send time, so a profile change
        // appears in the next message sent.
        String user_nickkame = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getNickname();
        String user_id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
        String Show_id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId();
        int wealth = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getWealthLevel();
        int charm = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getCharmLevel();
        int grow = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getGrowLevel();
        String pic = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getPic();
        String head_frame_uri = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getHead_frame_uri();

        Map<String, Object> remoteExtension = new HashMap<>();

        remoteExtension.put(SEND_CODE, 49999);
        remoteExtension.put(SEND_USER_ID, user_id);
        remoteExtension.put(SEND_USER_UID, Show_id);
        remoteExtension.put(SEND_USER_NAME, user_nickkame);
        remoteExtension.put(SEND_USER_PIC, pic);
        remoteExtension.put(SEND_USER_WEALTH_LEVEL, wealth);
        remoteExtension.put(SEND_USER_CHARM_LEVEL, charm);
        remoteExtension.put(SEND_USER_GROW_LEVEL, grow);
        remoteExtension.put(SEND_USER_ROOM_LEVEL, userRole);
        remoteExtension.put(SEND_USER_ROOM_TEXT, msg);
        // TextUtils.isEmpty is true for both null and an empty string. In either case the
        // head_frame_uri key is left out of the map rather than sent blank.
        if (!TextUtils.isEmpty(head_frame_uri)) {
            remoteExtension.put(SEND_USER_HEAD_FRAME, head_frame_uri);
        }
        // The extension has to be attached before sendChatRoomMsg, which sends the message object
        // as built here.
        message.setRemoteExtension(remoteExtension);
        imMsgHelper.sendChatRoomMsg(message);
    }

    /**
     * Sends an expression as a chat-room message tagged with code 59999. The expression id goes
     * under emoji_id and the sender's room level under user_level.
     */
    public void sendExpression(String roomId, ExpressionBean expressionBean,int roomUserLevel){

        ExpressionEntity msgEntity = new ExpressionEntity();
        msgEntity.setExpressionId(expressionBean.getId());

        // Only type 1 expressions record their type on the entity and draw a random number. Other
        // types skip both setters.
        if(expressionBean.getType()==1){

            Random random = new Random();
            msgEntity.setExpressionType(expressionBean.getType());
            // nextInt(maxNum) returns 0 to maxNum-1, so the result runs from minNum to
            // minNum+maxNum-1. For example, minNum 1 and maxNum 6 give 1 to 6. maxNum must be
            // positive, or nextInt throws IllegalArgumentException.
            msgEntity.setNum(random.nextInt(expressionBean.getMaxNum()) + expressionBean.getMinNum());

        }

        // The message body holds no text; the expression travels only in the remote extension.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "");

        String user_nickkame = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getNickname();
        String user_id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id();
        String Show_id = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getShowId();
        int wealth = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getWealthLevel();
        int charm = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getCharmLevel();
        int grow = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getGrowLevel();
        String pic = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getPic();
        String head_frame_uri = AppInject.getAppComponent().getAppViewModel().getSelfUserData().getHead_frame_uri();

        Map<String, Object> remoteExtension = new HashMap<>();
remoteExtension.put(SEND_CODE, 59999);
        remoteExtension.put(SEND_USER_ID, user_id);
        remoteExtension.put(SEND_USER_UID, Show_id);
        remoteExtension.put(SEND_USER_NAME, user_nickkame);
        remoteExtension.put(SEND_USER_PIC, pic);
        remoteExtension.put(SEND_USER_WEALTH_LEVEL, wealth);
        remoteExtension.put(SEND_USER_CHARM_LEVEL, charm);
        remoteExtension.put(SEND_USER_GROW_LEVEL, grow);

        remoteExtension.put(SEND_USER_ROOM_LEVEL, roomUserLevel);
        remoteExtension.put(SEND_USER_ROOM_EXPRESSION,  expressionBean.getId());
        if (!TextUtils.isEmpty(head_frame_uri)) {
            remoteExtension.put(SEND_USER_HEAD_FRAME, head_frame_uri);
        }
        // Only expression id 20 sends the drawn number, under emoji_result. For any other id the
        // number stays in msgEntity, which is not itself sent.
        if(expressionBean.getId()==20)
        {
            remoteExtension.put(SEND_USER_ROOM_EXPRESSION_RESULT, msgEntity.getNum());
        }
        message.setRemoteExtension(remoteExtension);
        imMsgHelper.sendChatRoomMsg(message);

    }

    /**
     * Sends num of giftId to userId in roomId with a description, and passes the server's
     * GiftSendResponse to callback.onSuccess.
     */
    public void sendGift(String roomId, int giftId, int num, String userId, String desc, RequestCallback<GiftSendResponse> callback) {
        Disposable disposable = roomRepository.sendGift(roomId, giftId, num, userId, desc)
                .subscribe(new Consumer<GiftSendResponse>() {
                    @Override
                    public void accept(GiftSendResponse netResult) throws Exception {
                        callback.onSuccess(netResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse error also reaches callback.onFailure, with code -1.
                        handleAPIFailure(throwable, callback);
                    }
                });

        // Tracking the subscription lets dispose() cancel the request before it completes.
        compositeDisposable.add(disposable);
    }


    /**
     * This overload takes no desc. It calls sendMultiGift and reports a plain NetResult instead of
     * a GiftSendResponse.
     */
    public void sendGift(String roomId, int giftId, int num, String userId, RequestCallback<NetResult> callback) {
        Disposable disposable = roomRepository.sendMultiGift(roomId, giftId, num, userId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        callback.onSuccess(netResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);
    }


    /**
     * Opens a treasure and hands the TreasureGiftModel list to the callback as received, with no
     * check for an empty list.
     */
    public void openTreasure(String roomId, int giftId, int num, String userId, RequestCallback<List<TreasureGiftModel>> callback) {
        Disposable disposable = roomRepository.openTreasure(roomId, giftId, num, userId)
                .subscribe(new Consumer<List<TreasureGiftModel>>() {
                    @Override
                    public void accept(List<TreasureGiftModel> giftModelList) throws Exception {
                        callback.onSuccess(giftModelList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Follows the same request-and-callback pattern as sendGift, but through the lucky-gift
     * endpoint.
     */
    public void sendLuckyGift(String roomId, int giftId, int num, String userId, String desc, RequestCallback<GiftSendResponse> callback) {
        Disposable disposable = roomRepository.sendLuckyGift(roomId, giftId, num, userId, desc)
                .subscribe(new Consumer<GiftSendResponse>() {
                    @Override
                    public void accept(GiftSendResponse giftSendResponse) throws Exception {
                        callback.onSuccess(giftSendResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }


    /**
     * Same pattern as sendLuckyGift, through the lucky-bag endpoint.
     */
    public void sendLuckyBag(String roomId, int giftId, int num, String userId, String desc, RequestCallback<GiftSendResponse> callback) {
        Disposable disposable = roomRepository.sendLuckyBag(roomId, giftId, num, userId, desc)
                .subscribe(new Consumer<GiftSendResponse>() {
                    @Override
                    public void accept(GiftSendResponse giftSendResponse) throws Exception {
                        callback.onSuccess(giftSendResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }

    /**
     * Same pattern again, through the lucky-star endpoint.
     */
    public void sendLuckyStar(String roomId, int giftId, int num, String userId, String desc, RequestCallback<GiftSendResponse> callback) {
        Disposable disposable = roomRepository.sendLuckyStar(roomId, giftId, num, userId, desc)
                .subscribe(new Consumer<GiftSendResponse>() {
                    @Override
                    public void accept(GiftSendResponse giftSendResponse) throws Exception {
                        callback.onSuccess(giftSendResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }


    /**
     * Also passes bombType to the repository, and reports only a NetResult.
     */
    public void sendCouponProp(String roomId, int couponPropId, int num, int bombType, String userId, RequestCallback<NetResult> callback) {
        Disposable disposable = roomRepository.sendCouponProp(roomId, couponPropId, num, bombType, userId)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        callback.onSuccess(netResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }

    /**
     * Sends a store gift by id, count, target and description, and reports a GiftSendResponse.
     */
    public void sendStoreGift(String roomId, int giftId, int num, String userId, String desc, RequestCallback<GiftSendResponse> callback) {
        Disposable disposable = roomRepository.sendStoreGift(roomId, giftId, num, userId, desc)
                .subscribe(new Consumer<GiftSendResponse>() {
                    @Override
                    public void accept(GiftSendResponse giftSendResponse) throws Exception {
                        callback.onSuccess(giftSendResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }

    /**
     * This overload sends the gift as a single string instead of separate id, count and target
     * values, and reports a NetResult.
     */
    public void sendStoreGift(String roomId, String gift, RequestCallback<NetResult> callback){
        Disposable disposable =roomRepository.sendStoreGift(roomId,gift)
                .subscribe(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult netResult) throws Exception {
                        callback.onSuccess(netResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleAPIFailure(throwable, callback);
                    }
                });

        compositeDisposable.add(disposable);

    }

    /**
     * Unmutes speaker playback through the Zego helper.
     */
    public void openSpeaker() {
        audioMsgHelper.muteSpeaker(false);
    }

    /**
     * Mutes speaker playback; openSpeaker undoes it.
     */
    public void closeSpeaker() {
        audioMsgHelper.muteSpeaker(true);
    }

    /**
     * Cancels all pending requests, so their callbacks will not run. Later requests on this object
     * are disposed as soon as they are added.
     */
    public void dispose(){
        compositeDisposable.dispose();
    }

    /**
     * Takes a raw RequestCallback so one handler serves every result type. A failure is reported
     * with the server's code, message and the exception itself; any other error with -1 and its
     * message.
     */
    void handleAPIFailure(Throwable throwable, RequestCallback callback) {
        // ApiException carries the server's own error code, and that code is passed through
        // unchanged.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String msg = apiException.getMessage();
            callback.onFailure(apiException.getCode(), msg, apiException);
        } else {
            // Non-API errors are printed to standard error before being reported.
            throwable.printStackTrace();
            callback.onFailure(-1, throwable.getMessage(), throwable);
        }
    }
}
