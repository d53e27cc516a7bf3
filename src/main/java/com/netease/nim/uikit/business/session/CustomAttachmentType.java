/*
 * Integer subtype codes that tell custom chat messages apart. RedPackageAction builds its
 * attachment with the literal 110, the same value as RedPacket.
 */
package com.netease.nim.uikit.business.session;

/**
 * APP自定义消息子类型，用于区分不同的自定义消息
 */

public interface CustomAttachmentType {

    int RedPacket = 110; // 红包消息
    int OpenedRedPacket = 399; // 红包消息已领取

    int MSG_TYPE_HI = 101; //打招呼
    int MSG_TYPE_GIFT = 102; //礼物消息

    int MSG_TYPE_FOLLOW = 40200; //关注邀请



    /**
     * The order-tip codes are consecutive from 40031 to 40042, twelve values, with the start and
     * end included.
     */
    int MSG_TYPE_ORDER_TIP_START = 40031;//服务启动
    int MSG_TYPE_ORDER_TIP_1 = 40032;
    int MSG_TYPE_ORDER_TIP_2 = 40033;
    int MSG_TYPE_ORDER_TIP_3 = 40034;
    int MSG_TYPE_ORDER_TIP_4 = 40035;
    int MSG_TYPE_ORDER_TIP_5 = 40036;
    int MSG_TYPE_ORDER_TIP_6 = 40037;
    int MSG_TYPE_ORDER_TIP_7 = 40038;
    int MSG_TYPE_ORDER_TIP_8 = 40039;
    int MSG_TYPE_ORDER_TIP_9 = 40040;
    int MSG_TYPE_ORDER_TIP_10 = 40041;
    int MSG_TYPE_ORDER_TIP_END = 40042;//服务结束

    int MSG_TYPE_WORD_TIP = 555;
}
