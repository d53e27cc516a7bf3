/*
 * Holds the page addresses that the web screen opens. Each address is the shared base address plus
 * a route fragment after the hash, so changing the base moves every page at once. Interface fields
 * are implicitly public static final, and since these are built only from constant strings they
 * are compile-time constants, which callers inline; callers must be recompiled when a value
 * changes.
 */
package com.fendara.ziv.gossip.app.web;

/**
 * 存放 web 机制的相关参数
 *
 */
public interface WebUrlConfig {
    //基础web 链接
    String BASE_WEB_URL = "https://web.example/h5/index.html#/";

    //地址链接
    String USER_NEED_KNOW = BASE_WEB_URL + "agreement";
    String USER_REGISTER = BASE_WEB_URL + "userAmt";
    String USER_UNREGISTER = BASE_WEB_URL + "logout";

    String USER_AUTH = BASE_WEB_URL + "newUser";
    String USER_PRIVACY = BASE_WEB_URL + "privacy";

    String RECHARGE = BASE_WEB_URL + "recharge";
    String REFUND = BASE_WEB_URL + "refund";
    String GIFT_CASH = BASE_WEB_URL + "giftCash";
    String GOLD_CASH = BASE_WEB_URL + "goldRecord";

    String APP_TASK = BASE_WEB_URL + "task";
    String APP_MASTER_CENTER = BASE_WEB_URL + "certCenter";
    String APP_MASTER_CERT = BASE_WEB_URL + "certifiedGame";
    String APP_INVITE = BASE_WEB_URL + "index";
    String APP_PERMISSION = BASE_WEB_URL + "permissionShow";
    /**
     * Route segments may contain a slash, as with rank/radio and rank/room, which form nested
     * routes under rank.
     */
    String APP_RANK = BASE_WEB_URL + "rank/radio";

    String WITHDRAW_RECORD = BASE_WEB_URL + "withdrawRecord";
    String EXCHANGE_RECORD = BASE_WEB_URL + "exchangeRecord";
    String GIVE_RECORD = BASE_WEB_URL + "sendRecord";
    String ORDER_CENTER = BASE_WEB_URL + "orderCenter";
    String INCOME_RECORD = BASE_WEB_URL + "incomeRecord";

    String ROOM_RANK = BASE_WEB_URL + "rank/room";
    String ROOM_CHARM = BASE_WEB_URL + "pk/charmList";

    String ROOM_LUCKY_BOX = BASE_WEB_URL + "cosmosCube";
    String ROOM_LUCKY_STAR = BASE_WEB_URL + "starPlan";
    String ROOM_LUCKY_BAG = BASE_WEB_URL + "luckyBag";

    String UNION = BASE_WEB_URL + "guildAgreement";

}
