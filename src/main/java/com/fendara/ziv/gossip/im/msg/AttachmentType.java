/*
 * Defines the integer type codes of custom IM messages used by voice rooms, the public square and
 * private chat, as one shared namespace. Positive codes are those carried in received messages.
 * The LOCAL_ block is defined only on this side and uses negative values, most of them the
 * negation of a server code (LOCAL_ROOM_TREASURE is -40021 against ROOM_TREASURE 40021), so a
 * local variant stays distinct from every positive code. Codes are compared by value, so each must
 * stay unique within this interface.
 */
package com.fendara.ziv.gossip.im.msg;

/**
 * 云信自定义消息类型
 */

public interface AttachmentType {
    //房间主题
    int     ROOM_THEME                 = 30009;
    //房间黑名单、管理员
    int     ROOM_ADMIN_SET             = 30010;
    //房间黑名单取消
    int     ROOM_ADMIN_CANCEL          = 30011;
    //房间的类型变更 麦上麦下
    int     ROOM_TYPE_CHANGE           = 30012;
    //观众进入消息
    int     ROOM_USER_ENTER            = 40000;
    //房间坑位更改 锁 解锁
    int     ROOM_SEAT_LOCK_STATE       = 40006;
    //坑位 关闭 打开 类型 控制座位状态的改变
    int     ROOM_SEAT_MIC_STATE        = 40005;
    //用户上麦
    int     ROOM_USER_UP_SEAT          = 40007;
    //用户下麦
    int     ROOM_USER_DOWN_SEAT        = 40008;
    //用户退出房间
    int     ROOM_USER_EXIT             = 40009;
    //用户特效
    int     ROOM_SEAT_RICH             = 40013;
    //房间签名消息
    int     ROOM_SIGNATURE             = 40014;
    //房间收礼消息
    int     ROOM_GIFT_MSG              = 40020;
    //全服礼物广播
    int     ROOM_GIFT_BROADCAST        = 40022;
    //房间财宝消息
    int     ROOM_TREASURE              = 40021;
    //房间幸运礼物消息
    int     ROOM_GIFT_LUCKY_TOP        = 40100;
    //前台普通商品消息
    int     ROOM_STORE_COMMON          = 40025;
    //全服商品广播消息
    int     ROOM_STORE_BROADCAST       = 40026;
    //房间个人魅力值改变(大于现有魅力值)
    int     ROOM_CHARM_CHANGE          = 30020;
    //房间公屏消息
    int     ROOM_MIKE_MSG              = 40051;
    //房间欢迎语语消息
    int     ROOM_WELCOME_MSG           = 40050;

    //单人赠送礼物下发
    int     ROOM_GIFT_MULTI_MSG        = 40023;
    //礼物口令
    int     ROOM_COUPON_MSG            = 40043;
    //魅力值
    int     ROOM_CHARM_STATE           = 40011;
    //抽奖房间
    int     ROOM_LUCKY_BAG             = 40027;
    //抽奖房间全麦
    int     ROOM_LUCKY_BAG_MULTI       = 40028;
    //控制房间的打开或关闭
    int     ROOM_CONTROL_MSG           = 40108;
    //祝贺幸运礼物发放
    int     ROOM_LUCKY_BAG_TOP         = 40106;
    //抽奖结果
    int     ROOM_LUCKY_BAG_RESULT      = 40107;

    //只有在本地端自定义
    //房间欢迎语
    int     LOCAL_ROOM_ENTER_NOTICE       = -10001;

    //房间财宝消息呈现
    int     LOCAL_ROOM_TREASURE           = -40021;
    //房间幸运礼物消息
    int     LOCAL_ROOM_GIFT_LUCKY_TOP     = -40100;
    //房间幸运礼物广播消息
    int     LOCAL_ROOM_LUCKY_BAG          = -40107;
    //房间幸运礼物广播消息
    int     LOCAL_ROOM_LUCKY_BAG_TOP      = -40106;

    //私信类型
    int     ATTACHMENT_TYPE_EXPRESSION_MSG = 59999;
    /**
     * VoiceChatRoomMsgObserver compares a text message's msg_code extension with this value and
     * with ATTACHMENT_TYPE_EXPRESSION_MSG. Any other msg_code is ignored there, including a
     * missing one, which is read as 0.
     */
    int     ATTACHMENT_TYPE_TEXT_MSG       = 49999;
    int     ATTACHMENT_RED_PACKET          = 40120;

    /**
     * Custom attachments from the square chat room reach RxBus without any type check, so matching
     * against this value is left to the bus subscribers.
     */
    int     ATTACHMENT_TYPE_PUBLIC_SQUARE_OUT = 10086;

    int     ATTACHMENT_TYPE_RED_HI            = 101;
}
