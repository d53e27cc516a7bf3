/*
 * Turns the JSON text of a custom NIM message attachment into a typed attachment object. parse
 * reads the integer msg_code with fastjson, then switches on it to pick a CustomAttachment
 * subtype. Gson fills that subtype from the same whole JSON string. Gifts, seat changes, entry and
 * exit, greetings, red packets and order tips each get their own class. Codes with no case yield a
 * plain CustomAttachment(0), so the caller always receives an object.
 */
package com.fendara.ziv.gossip.im;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fendara.ziv.gossip.room.msg.AdminChangeEntity;
import com.fendara.ziv.gossip.room.msg.CharmChangeEntity;
import com.fendara.ziv.gossip.room.msg.CharmStateEntity;
import com.fendara.ziv.gossip.room.msg.CouponEntity;
import com.fendara.ziv.gossip.room.msg.GiftEntity;
import com.fendara.ziv.gossip.room.msg.GiftMultiEntity;
import com.fendara.ziv.gossip.room.msg.GiftNoticeEntity;
import com.fendara.ziv.gossip.room.msg.InviteMikeEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagMultiEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagResultEntity;
import com.fendara.ziv.gossip.room.msg.LuckyBagTopEntity;
import com.fendara.ziv.gossip.room.msg.LuckyGiftEntity;
import com.fendara.ziv.gossip.room.msg.MsgReceiveControlEntity;
import com.fendara.ziv.gossip.room.msg.PersonEnterEntity;
import com.fendara.ziv.gossip.room.msg.PersonExitEntity;
import com.fendara.ziv.gossip.room.msg.RedPacketEntity;
import com.fendara.ziv.gossip.room.msg.RichEntity;
import com.fendara.ziv.gossip.room.msg.RoomInfoEntity;
import com.fendara.ziv.gossip.room.msg.RoomThemeEntity;
import com.fendara.ziv.gossip.room.msg.RoomTypeChangeEntity;
import com.fendara.ziv.gossip.room.msg.SeatDownEntity;
import com.fendara.ziv.gossip.room.msg.SeatLockEntity;
import com.fendara.ziv.gossip.room.msg.SeatMicEntity;
import com.fendara.ziv.gossip.room.msg.SeatUpEntity;
import com.fendara.ziv.gossip.room.msg.StoreGiftEntity;
import com.fendara.ziv.gossip.room.msg.StoreGiftNotice;
import com.fendara.ziv.gossip.room.msg.TreasureEntity;
import com.fendara.ziv.gossip.room.msg.WelcomeMsgEntity;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.session.extension.FollowMessageAttachment;
import com.netease.nim.uikit.business.session.extension.GiftAttachment;
import com.netease.nim.uikit.business.session.extension.HiMessageAttachment;
import com.netease.nim.uikit.business.session.extension.PKAcceptAttachment;
import com.netease.nim.uikit.business.session.extension.RedPacketAttachment;
import com.netease.nim.uikit.business.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.business.session.extension.tip.OrderTipMessageAttachment;
import com.netease.nim.uikit.business.session.extension.tip.WordTipAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.orhanobut.logger.Logger;

/**
 * Holds no state apart from the constant tag, so one instance can serve every call; the SDK's
 * MsgAttachmentParser contract passes the raw attachment string to parse.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    /**
     * Log prefix; parse appends a full-width colon and then the payload.
     */
    private final static String TAG = "自定义消息 CustomAttachParser";

    @Override
    public MsgAttachment parse(String json) {
        // Every incoming payload is logged in full at debug level before any parsing, so a payload
        // that later fails to parse still appears in the log.
        Logger.d(TAG + "：" + json);
        // A new Gson is built on each call, which keeps parse free of shared state at the cost of
        // one extra object per message.
        Gson gson = new Gson();
        CustomAttachment attachment = null;
        // Two parsers read the same text: fastjson only peeks at msg_code, and Gson later builds
        // the typed object. msg_code must be present and numeric, because the returned Integer is
        // unboxed into int; a missing key throws here rather than reaching the default branch.
        int msgType = JSON.parseObject(json).getInteger("msg_code");
        // Every branch assigns CustomAttachment or one of its subtypes, as the variable's type
        // requires, and codes match exactly, so case order does not matter. Example: a payload
        // with msg_code 40020 selects GiftEntity, and Gson maps that payload's fields onto it.
        switch (msgType) {
            // 555 and 10086 lie outside the 30000 and 40000 ranges; 10086 is parsed into the base
            // class itself rather than into a subtype.
            case 555:
                attachment = gson.fromJson(json, WordTipAttachment.class);
                break;
            case 10086:
                attachment = gson.fromJson(json, CustomAttachment.class);
                break;
            case 40000:
                //房间人数
                attachment = gson.fromJson(json, PersonEnterEntity.class);
                break;
            case 40009:
                //房间离开
                attachment = gson.fromJson(json, PersonExitEntity.class);
                break;
            // Twelve consecutive codes, 40031 through 40042, all share OrderTipMessageAttachment;
            // the switch does not tell them apart, so any difference between them has to come from
            // the parsed fields.
            case 40031:
            case 40032:
            case 40033:
            case 40034:
            case 40035:
            case 40036:
            case 40037:
            case 40038:
            case 40039:
            case 40040:
            case 40041:
            case 40042:
                attachment = gson.fromJson(json, OrderTipMessageAttachment.class);
                break;
            // 40043 directly follows the order-tip block but maps to CouponEntity instead.
            case 40043:
                attachment = gson.fromJson(json, CouponEntity.class);
                break;
            case 40014:
                //房间信息
                attachment = gson.fromJson(json, RoomInfoEntity.class);
                break;
            case 40020:
                //发送礼物
                attachment = gson.fromJson(json, GiftEntity.class);
                break;
            case 40021:
                //聚宝盆
                attachment = gson.fromJson(json, TreasureEntity.class);
                break;
            case 40022:
                //礼物中奖通知
                attachment = gson.fromJson(json, GiftNoticeEntity.class);
                break;
            case 40023:
                //礼物幸运连击
                attachment = gson.fromJson(json, GiftMultiEntity.class);
                break;
            case 40100:
                //幸运礼物
                attachment = gson.fromJson(json, LuckyGiftEntity.class);
                break;
            case 40120:
                //余额红包
                attachment = gson.fromJson(json, RedPacketEntity.class);
                break;
            case 40027:
                //礼包通知
                attachment = gson.fromJson(json, LuckyBagEntity.class);
                break;
            case 40028:
                //连送礼包
                attachment = gson.fromJson(json, LuckyBagMultiEntity.class);
                break;
            case 40025:
                //商店礼物
                attachment = gson.fromJson(json, StoreGiftEntity.class);
                break;
            case 40026:
                //商店礼物升级
                attachment = gson.fromJson(json, StoreGiftNotice.class);
                break;
            case 40007:
                //上麦
                attachment = gson.fromJson(json, SeatUpEntity.class);
                break;
            case 40008:
                //下麦
                attachment = gson.fromJson(json, SeatDownEntity.class);
                break;
            case 40005:
                //禁言
                attachment = gson.fromJson(json, SeatMicEntity.class);
                break;
            case 40006:
                //麦位锁定
                attachment = gson.fromJson(json, SeatLockEntity.class);
                break;
            // Both admin codes share one class, so the parser does not separate setting an admin
            // from removing one.
            case 30010:
            case 30011:
                //设置、移除房管
                attachment = gson.fromJson(json, AdminChangeEntity.class);
                break;
            case 30012:
                //直播间切换
                attachment = gson.fromJson(json, RoomTypeChangeEntity.class);
                break;
            case 30009:
                //主题背景
                attachment = gson.fromJson(json, RoomThemeEntity.class);
                break;
            // The small codes 101, 102, 110, 399 and 902, along with 40200, map to UI-kit session
            // attachments rather than to the room.msg entities.
            case 101:
                //打招呼
                attachment = gson.fromJson(json, HiMessageAttachment.class);
                break;
            case 102:
                //礼物
                attachment = gson.fromJson(json, GiftAttachment.class);
                break;
            case 40200:
                //关注
                attachment = gson.fromJson(json, FollowMessageAttachment.class);
                break;
            case 110:
                //红包
                attachment = gson.fromJson(json, RedPacketAttachment.class);
                break;
            case 399:
                //红包已领取
                attachment = gson.fromJson(json, RedPacketOpenedAttachment.class);
                break;
            case 902:
                //PK接受
                attachment = gson.fromJson(json, PKAcceptAttachment.class);
                break;
            case 40013:
                //富文本
                attachment = gson.fromJson(json, RichEntity.class);
                break;
            case 30020:
                //魅力值
                attachment = gson.fromJson(json, CharmChangeEntity.class);
                break;
            case 40011:
                //魅力值状态
                attachment = gson.fromJson(json, CharmStateEntity.class);
                break;
            case 40050:
                //欢迎消息
                attachment = gson.fromJson(json, WelcomeMsgEntity.class);
                break;
            case 40051:
                //接受上麦邀请
                attachment = gson.fromJson(json, InviteMikeEntity.class);
                break;
            case 40106:
                //擂主通知
                attachment = gson.fromJson(json, LuckyBagTopEntity.class);
                break;
            case 40107:
                //大小爆结果通知
                attachment = gson.fromJson(json, LuckyBagResultEntity.class);
                break;
            case 40108:
                //屏蔽UID处理
                attachment = gson.fromJson(json, MsgReceiveControlEntity.class);
                break;
            // Unlisted codes, for example 12345, leave attachment null.
            default:
                break;
        }
        // Substituting CustomAttachment(0) means parse never returns null, whether the code had no
        // case or Gson itself produced null.
        return attachment == null ? new CustomAttachment(0) : attachment;
    }
}
