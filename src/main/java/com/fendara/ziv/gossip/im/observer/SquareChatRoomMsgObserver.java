/*
 * Handles messages from the public square chat room and turns them into SquareMsgModel items
 * posted on RxBus. A text message whose extension type is 1001 becomes a bare 1001 item keyed by
 * the extension's msgid. Any other text message is zipped with the sender's UserModel from
 * NeteaseHelper and converted, with getItemType choosing its display type. It is then filtered out
 * if that type is 0, and otherwise posted on the main thread. Custom attachments are posted to
 * RxBus unchanged, and other message kinds are ignored.
 */
package com.fendara.ziv.gossip.im.observer;

import com.google.gson.Gson;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.message.square.SquareMsgModel;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 公聊大厅。
 *
 * 每个聊天室消息抽象出一个Observer接口，将具体的IM消息处理交给具体的实现类进行处理
 */

public class SquareChatRoomMsgObserver implements ChatRoomMsgObserver {

    private String chatRoomId;

    /**
     * Taken from the app component in the constructor, so AppInject must be initialised before any
     * square observer is created.
     */
    private NeteaseHelper neteaseHelper;

    public SquareChatRoomMsgObserver(String chatRoomId) {
        this.chatRoomId = chatRoomId;
        neteaseHelper = AppInject.getAppComponent().getNeteaseHelper();
    }

    @Override
    public String getChatRoomId() {
        return chatRoomId;
    }

    @Override
    public void onMessage(ChatRoomMessage chatRoomMessage) {
        // 文本消息类型--消息展示
        if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
            Map<String, Object> remoteExtension_json = chatRoomMessage.getRemoteExtension();
            if(remoteExtension_json != null){

                Logger.e("remoteExtension"+new Gson().toJson(remoteExtension_json));
                Object type = remoteExtension_json.get("type");

                // String.valueOf lets an Integer or a String 1001 match; a value whose text
                // differs, such as 1001.0, does not.
                if(type != null && "1001".equals(String.valueOf(type))){
                    Object msgid = remoteExtension_json.get("msgid");

                    // A 1001 message without a msgid is dropped instead of falling through to the
                    // normal display path.
                    if(msgid == null){
                        return;
                    }

                    SquareMsgModel model = new SquareMsgModel();
                    model.setItemType(1001);
                    model.setUuid(String.valueOf(msgid));

                    sendMsgToChatSquare(model);
                    return;
                }
            }

            // zip emits one converted item per pair, so if the user lookup completes without
            // emitting, the message is never shown. Errors from the lookup or the conversion go to
            // BuglyHelper, not to the UI. The subscription runs on RxJava's single shared thread,
            // and posting happens on the Android main thread.
            Observable.zip(neteaseHelper.getUser(chatRoomMessage.getFromAccount()),
                    Observable.just(chatRoomMessage), new BiFunction<UserModel, ChatRoomMessage, SquareMsgModel>() {
                        @Override
                        public SquareMsgModel apply(UserModel userModel, ChatRoomMessage chatRoomMessage) throws Exception {
                            return convert2ChatSquareMsgModel(userModel, chatRoomMessage);
                        }
                    }).filter(new Predicate<SquareMsgModel>() {
                @Override
                public boolean test(SquareMsgModel squareMsgModel) throws Exception {
                    return squareMsgModel.getItemType() != 0;
                }
            }).subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SquareMsgModel>() {
                        @Override
                        public void accept(SquareMsgModel balloonMessage) throws Exception {
                            sendMsgToChatSquare(balloonMessage);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            BuglyHelper.upException(throwable);
                        }
                    });

        }
        // 自定义消息类型
        else if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
            onReceiveCustomMsg(chatRoomMessage);
        }
    }

    private void onReceiveCustomMsg(ChatRoomMessage chatRoomMessage) {
        MsgAttachment attachment = chatRoomMessage.getAttachment();
        if (!(attachment instanceof CustomAttachment)) {
            // 其他消息类型
        } else {
            // The square screen waits on the bus for the kick-out attachment (10086).
            RxBus.getInstance().post(attachment);
        }
    }

    private void sendMsgToChatSquare(SquareMsgModel chatMessage) {
        // 分发
        RxBus.getInstance().post(chatMessage);
    }

    /**
     * Content, time and uuid are copied before getItemType runs, because getItemType may overwrite
     * the content with the extension's des text.
     */
    private SquareMsgModel convert2ChatSquareMsgModel(UserModel userModel, ChatRoomMessage chatRoomMessage) {
        SquareMsgModel chatMessage = new SquareMsgModel();
        chatMessage.setContent(chatRoomMessage.getContent());
        chatMessage.setTime(chatRoomMessage.getTime());
        chatMessage.setUuid(chatRoomMessage.getUuid());
        chatMessage.setUserModel(userModel);
        chatMessage.setItemType(getItemType(chatRoomMessage, chatMessage));
        return chatMessage;
    }

    /**
     * 根据消息扩展字段确定显示类型，0 表示不显示
     */
    private int getItemType(ChatRoomMessage chatRoomMessage, SquareMsgModel balloonMessage) {
        int itemType;
        //文本消息类型
        if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
            Map<String, Object> remoteExtension_json = chatRoomMessage.getRemoteExtension();

            if (remoteExtension_json != null) {
                Object mMsgType = remoteExtension_json.get("type");
                Object des = remoteExtension_json.get("des");
                Object flag = remoteExtension_json.get("flag"); //公屏消息

                if (des != null) {
                    // The cast expects des to be a String. Any other type throws
                    // ClassCastException, which ends the zip with an error that is reported to
                    // BuglyHelper.
                    balloonMessage.setContent((String) des); //重置消息内容
                }

                // A missing type becomes "null" and falls into the default type 2. Type 99 maps to
                // 4 and type 100 to 8, while 97, 666 and 888 keep their own numbers. Example:
                // "666" from another user gives 666, with the image taken from the extension.
                switch (String.valueOf(mMsgType)) {
                    case "97":
                        itemType = 97;//表情
                        balloonMessage.setExpressionId((String) remoteExtension_json.get("emoji_id"));
                        break;
                    case "99":
                        itemType = 4;
                        break;
                    case "100":
                        itemType = 8;//房间
                        // buildRoomModel returns null when room_id is absent, which leaves the
                        // room packet null while the type stays 8.
                        balloonMessage.setRoomPacket(buildRoomModel(chatRoomMessage));
                        break;
                    case "666":
                        itemType = 666;//图片
                        balloonMessage.setImage((String) remoteExtension_json.get("image"));
                        break;
                    case "888":
                        itemType = 888;//视频
                        balloonMessage.setVideo((String) remoteExtension_json.get("video"));
                        break;
                    default:
                        itemType = 2;
                        break;
                }
            } else {
                itemType = 2;
            }
        } else {
            itemType = 0;
        }

        //是否是自己房间消息Type + 1
        if(itemType != 0) {
            // A message the current user sent gets the next number: plain text from self becomes 3
            // and an image becomes 667. The sender account must be non-null, or this comparison
            // throws.
            if (chatRoomMessage.getFromAccount().equals(AppInject.getAppComponent().getAppViewModel().getSelfUserData().getUser_id())) {
                itemType++;
            }
        }

        return itemType;
    }

    /**
     * Only room_id is checked, so a missing name, des, signature or portrait turns into the string
     * "null" through String.valueOf.
     */
    private SquareMsgModel.RoomInfo buildRoomModel(ChatRoomMessage message){
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if(remoteExtension != null){
            Object room_id = remoteExtension.get("room_id");
            Object room_name = remoteExtension.get("room_name");
            Object des = remoteExtension.get("des");
            Object signature = remoteExtension.get("signature");
            Object head_portrait = remoteExtension.get("head_portrait");

            if(room_id != null){
                SquareMsgModel.RoomInfo roomInfo = new SquareMsgModel.RoomInfo();
                roomInfo.setRoom_id(String.valueOf(room_id));
                roomInfo.setRoom_name(String.valueOf(room_name));
                roomInfo.setDes(String.valueOf(des));
                roomInfo.setSignature(String.valueOf(signature));
                roomInfo.setHead_portrait(String.valueOf(head_portrait));

                return roomInfo;
            }

        }
        return null;
    }
}
