/*
 * Turns room actions such as entering and leaving, room settings, admins, seats, charm, gifts, red
 * packets, backgrounds and collecting into requests on the injected RoomAPI. Every method follows
 * the same path. It puts its arguments into a TreeMap under the request key names, hands the
 * finished map to ParameterSignUtil.signParameters, and calls one RoomAPI method with it. It then
 * composes two RxHelper transformers onto the returned Observable. Methods that give their callers
 * a payload compose result_data and return that model type; the rest compose result_result and
 * return NetResult. No state is kept between calls, and each method builds its own map.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.http.api.RoomAPI;
import com.fendara.ziv.gossip.room.model.CharmListModel;
import com.fendara.ziv.gossip.room.model.CouponProp;
import com.fendara.ziv.gossip.room.model.GiftCategoryModel;
import com.fendara.ziv.gossip.room.model.GiftModel;
import com.fendara.ziv.gossip.room.model.GiftSendResponse;
import com.fendara.ziv.gossip.room.model.RoomBaseModel;
import com.fendara.ziv.gossip.room.model.RoomMemberModel;
import com.fendara.ziv.gossip.room.model.RoomPageModel;
import com.fendara.ziv.gossip.room.model.RoomThemeModel;
import com.fendara.ziv.gossip.room.redpacket.detail.RedPacketDetailPage;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketPage;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketResult;
import com.fendara.ziv.gossip.room.redpacket.record.RedPacketRecordPage;
import com.fendara.ziv.gossip.room.room.treasure.TreasureGiftModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Created by constructor injection with a RoomAPI and a LocalRepository. Instances hold no
 * per-request state, so one instance can serve any number of callers.
 */
@PerApp
public class RoomRepository {
    /**
     * Every request method below goes through this field, each one to exactly one RoomAPI method.
     */
    private RoomAPI api;
    private LocalRepository localApi;

    @Inject
    public RoomRepository(RoomAPI api, LocalRepository localApi) {
        this.api = api;
        this.localApi = localApi;
    }

    public Observable<RoomPageModel> enterRoom(String room_id, String room_pwd, int enterType) {
        // A TreeMap keeps keys in natural String order, so here the entries sit as enter_type,
        // room_id, room_pwd whatever order they are put in. Every method in this class builds its
        // parameters this way.
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("room_pwd", room_pwd);
        params.put("enter_type", enterType);
        // Runs only after every put, so it receives the complete map. A parameter put after this
        // line would still reach the API but would not have been in the map when signParameters
        // ran.
        ParameterSignUtil.signParameters(params);
        // The endpoint is named enterStudio. result_data turns its response into the RoomPageModel
        // that this method's return type promises.
        return api.enterStudio(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * quit_type is passed through as given. The request goes to quitStudio, and only the NetResult
     * status comes back, with no room model.
     */
    public Observable<NetResult> exitRoom(String room_id, String user_id, int quit_type) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("quit_type", quit_type);
        ParameterSignUtil.signParameters(params);
        return api.quitStudio(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Asks for the room by room_id alone and emits a RoomBaseModel, the same type that setRoomInfo
     * takes.
     */
    public Observable<RoomBaseModel> getRoomInfo(String room_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        ParameterSignUtil.signParameters(params);
        return api.roomInfo(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Copies nine fields of the model into one request, so every room setting is sent each time,
     * not only a changed one. Whatever a getter returns for an unset field is sent as well.
     */
    public Observable<NetResult> setRoomInfo(RoomBaseModel model) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", model.getRoom_id());
        params.put("room_pic", model.getRoom_pic());
        params.put("room_name", model.getRoom_name());
        params.put("room_signature", model.getRoom_signature());
        // The password goes under pwd here, while enterRoom sends it as room_pwd.
        params.put("pwd", model.getPwd());
        params.put("label_id", model.getLabel_id());
        // The model's is_display_location value is sent under the shorter key is_location.
        params.put("is_location", model.getIs_display_location());
        params.put("is_pk", model.getIs_pk());
        params.put("room_type", model.getRoom_type());
        ParameterSignUtil.signParameters(params);
        return api.setRoomInfo(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * The welcome text is sent as given under welcome_content, with no length or empty check here.
     */
    public Observable<NetResult> setWelcome(String room_id, String welcome_content) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("welcome_content", welcome_content);
        ParameterSignUtil.signParameters(params);
        return api.setWelcome(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * The chosen theme goes under theme_id; its ids come back in the RoomThemeModel list that
     * getBackgroundList emits.
     */
    public Observable<NetResult> setBackground(String room_id, String themeId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("theme_id", themeId);
        ParameterSignUtil.signParameters(params);
        return api.setBackground(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Emits the admin list as UserModel items rather than RoomMemberModel.
     */
    public Observable<List<UserModel>> getAdminList(String room_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        ParameterSignUtil.signParameters(params);
        return api.getAdminList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * The user_id and user_name arguments are renamed to admin_user_id and admin_user_name.
     * cancelAdminUser reuses admin_user_id but sends no name.
     */
    public Observable<NetResult> setAdminUser(String room_id, String user_id, String user_name) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("admin_user_id", user_id);
        params.put("admin_user_name", user_name);
        ParameterSignUtil.signParameters(params);
        return api.setAdminUser(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> cancelAdminUser(String room_id, String user_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("admin_user_id", user_id);
        ParameterSignUtil.signParameters(params);
        return api.cancelAdminUser(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * type selects which charm display is switched, and onOffState goes out as on_off_state.
     * Neither value is range-checked here, so any int reaches the API.
     */
    public Observable<NetResult> setCharmDisplay(String room_id, int type, int onOffState) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("type", type);
        params.put("on_off_state", onOffState);
        ParameterSignUtil.signParameters(params);
        return api.setCharmDisplay(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Sends the same three keys as lockSeat, and only the RoomAPI endpoint differs. A call to the
     * wrong one of the two would therefore not show in the parameters.
     */
    public Observable<NetResult> lockVoice(String room_id, int seatId, int onOffState) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("seat_id", seatId);
        params.put("on_off_state", onOffState);
        ParameterSignUtil.signParameters(params);
        return api.lockVoice(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> lockSeat(String room_id, int seatId, int onOffState) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("seat_id", seatId);
        params.put("on_off_state", onOffState);
        ParameterSignUtil.signParameters(params);
        return api.lockSeat(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * upSeat and downSeat carry the same room, user and seat keys. They differ in the last key,
     * upper_type versus down_type, and in the endpoint.
     */
    public Observable<NetResult> upSeat(String room_id, String user_id, int seatId, int upperType) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("seat_id", seatId);
        params.put("upper_type", upperType);
        ParameterSignUtil.signParameters(params);
        return api.upSeat(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> downSeat(String room_id, String user_id, int seatId, int downType) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("seat_id", seatId);
        params.put("down_type", downType);
        ParameterSignUtil.signParameters(params);
        return api.downSeat(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * page and rows are forwarded as given. One call emits only the list for that page, so callers
     * raise page themselves to load further members.
     */
    public Observable<List<RoomMemberModel>> getMemberList(String room_id, int page, int rows) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("page", page);
        params.put("rows", rows);
        ParameterSignUtil.signParameters(params);
        return api.getMemberList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Charm is read per seat. The seat id goes under seat_id and the result is a single
     * CharmListModel.
     */
    public Observable<CharmListModel> getCharmList(String room_id, int seatId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("seat_id", seatId);
        ParameterSignUtil.signParameters(params);
        return api.charmList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * clearCharm sends only the room and seat. clearPersonCharm below adds user_id to those same
     * two keys.
     */
    public Observable<NetResult> clearCharm(String room_id, int seatId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("seat_id", seatId);
        ParameterSignUtil.signParameters(params);
        return api.clearCharm(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> clearPersonCharm(String room_id, String user_id, int seatId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("seat_id", seatId);
        ParameterSignUtil.signParameters(params);
        return api.clearPersonCharm(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<List<GiftCategoryModel>> getGiftCategory() {
        // Takes no arguments, so the map stays empty but still goes through signParameters before
        // the request. getMyProp and getMyBag do the same.
        TreeMap<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.getGiftCategory(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<GiftModel>> getGiftList(int category_id) {
        Map<String, Object> params = new TreeMap<>();
        // The category id is sent under gift_category_id rather than category_id.
        params.put("gift_category_id", category_id);
        ParameterSignUtil.signParameters(params);
        return api.getGiftList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    //获取我的道具列表
    public Observable<List<CouponProp>> getMyProp() {
        TreeMap<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.getMyProps(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    //获取我的包裹
    public Observable<List<GiftModel>> getMyBag() {
        TreeMap<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.getMyBags(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * giftNum is sent as num and blessing as flag. sendLuckyGift, sendLuckyBag, sendLuckyStar and
     * the five-argument sendStoreGift build the same five-key request and differ only in the
     * RoomAPI method they call.
     */
    public Observable<GiftSendResponse> sendGift(String room_id, int gift_id, int giftNum, String receiveUserId, String blessing) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        params.put("flag", blessing);
        ParameterSignUtil.signParameters(params);
        return api.sendGift(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Unlike sendGift it sends no flag key, and it returns only NetResult instead of a
     * GiftSendResponse.
     */
    public Observable<NetResult> sendMultiGift(String room_id, int gift_id, int giftNum, String receiveUserId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        ParameterSignUtil.signParameters(params);
        return api.sendMultiGift(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    //幸运礼物
    public Observable<GiftSendResponse> sendLuckyGift(String room_id, int gift_id, int giftNum, String receiveUserId, String blessing) {
        // Same keys as sendGift; the request goes to sendLuckyGift instead.
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        params.put("flag", blessing);
        ParameterSignUtil.signParameters(params);
        return api.sendLuckyGift(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    //砸金蛋
    public Observable<List<TreasureGiftModel>> openTreasure(String room_id, int giftId, int smashNum, String receiveUserId) {
        // Uses smash_num where the gift methods use num. It emits a list of TreasureGiftModel
        // rather than one GiftSendResponse.
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", giftId);
        params.put("smash_num", smashNum);
        params.put("receive_user_id", receiveUserId);
        ParameterSignUtil.signParameters(params);
        return api.openTreasure(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    //幸运包裹
    public Observable<GiftSendResponse> sendLuckyBag(String room_id, int gift_id, int giftNum, String receiveUserId, String blessing) {
        // Same keys as sendGift, sent to sendLuckyBag.
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        params.put("flag", blessing);
        ParameterSignUtil.signParameters(params);
        return api.sendLuckyBag(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    //幸运星
    public Observable<GiftSendResponse> sendLuckyStar(String room_id, int gift_id, int giftNum, String receiveUserId, String blessing) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        params.put("flag", blessing);
        ParameterSignUtil.signParameters(params);
        // The request goes to the sendHeartGift endpoint, so a search for the API method must use
        // that name.
        return api.sendHeartGift(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Carries type, price and num in place of a gift_id and returns only NetResult. None of the
     * three ints is checked here.
     */
    public Observable<NetResult> sendCouponProp(String room_id, int type, int price, int num, String receiveUserId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("type", type);
        params.put("price", price);
        params.put("num", num);
        params.put("receive_user_id", receiveUserId);
        ParameterSignUtil.signParameters(params);
        return api.sendCouponProp(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<GiftSendResponse> sendStoreGift(String room_id, int gift_id, int giftNum, String receiveUserId, String blessing) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("gift_id", gift_id);
        params.put("num", giftNum);
        params.put("receive_user_id", receiveUserId);
        params.put("flag", blessing);
        ParameterSignUtil.signParameters(params);
        // This five-argument overload calls sendBackpackGift and returns a GiftSendResponse.
        return api.sendBackpackGift(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * This two-argument overload shares the name sendStoreGift but calls clearBackpackGift and
     * returns NetResult. The argument count alone decides which endpoint is hit.
     */
    public Observable<NetResult> sendStoreGift(String room_id, String receive_user_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("receive_user_id", receive_user_id);
        ParameterSignUtil.signParameters(params);
        return api.clearBackpackGift(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * The only gift request here without room_id: just gift_id and receive_user_id are sent.
     */
    public Observable<NetResult> sendPrivateGift(int gift_id, String receive_user_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("gift_id", gift_id);
        params.put("receive_user_id", receive_user_id);
        ParameterSignUtil.signParameters(params);
        return api.sendPrivateGift(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Sends room_id and receive_user_id, the same two keys as inviteWheat, to a different
     * endpoint.
     */
    public Observable<NetResult> sendWelcomeMsg(String room_id, String receive_user_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("receive_user_id", receive_user_id);
        ParameterSignUtil.signParameters(params);
        return api.sendWelcomeMsg(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> inviteWheat(String room_id, String receive_user_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("receive_user_id", receive_user_id);
        ParameterSignUtil.signParameters(params);
        return api.inviteWheat(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * diamonds and num arrive as Strings and are sent without parsing, while minute is an int.
     * type is fixed at 2 on every call, so callers cannot choose it.
     */
    public Observable<NetResult> sendRedPacket(String room_id, String diamonds, String num, int minute, String des) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        params.put("diamonds", diamonds);
        params.put("num", num);
        params.put("type", 2);
        params.put("minute", minute);
        params.put("des", des);
        ParameterSignUtil.signParameters(params);
        return api.sendRedPacket(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Emits a Long, the payload result_data yields for this endpoint. No conversion is applied to
     * it here.
     */
    public Observable<Long> getRedPacketTime(String roomId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", roomId);
        ParameterSignUtil.signParameters(params);
        return api.getRedPacketTime(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Lists red packets for one room, emitted as a single RedPacketPage.
     */
    public Observable<RedPacketPage> redPacketList(String roomId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", roomId);
        ParameterSignUtil.signParameters(params);
        return api.redPacketList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Addressed by packet_id alone: neither getRedPacket nor getRedPacketDetail sends a room_id.
     */
    public Observable<RedPacketResult> getRedPacket(String packetId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("packet_id", packetId);
        ParameterSignUtil.signParameters(params);
        return api.getRedPacket(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<RedPacketDetailPage> getRedPacketDetail(String packetId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("packet_id", packetId);
        ParameterSignUtil.signParameters(params);
        return api.getRedPacketDetail(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Takes only a type and no room or user id, so the record it emits is not tied to a room.
     */
    public Observable<RedPacketRecordPage> getRedPacketRecord(int type) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", type);
        ParameterSignUtil.signParameters(params);
        return api.getRedPacketRecord(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Filters by theme_type. setBackground then sends a chosen theme_id, and uploadBackground
     * sends a theme_url instead.
     */
    public Observable<List<RoomThemeModel>> getBackgroundList(int themeType) {
        Map<String, Object> params = new TreeMap<>();
        params.put("theme_type", themeType);
        ParameterSignUtil.signParameters(params);
        return api.getBackgroundList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> uploadBackground(String themeUrl) {
        Map<String, Object> params = new TreeMap<>();
        params.put("theme_url", themeUrl);
        ParameterSignUtil.signParameters(params);
        return api.uploadBackground(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Returns EmptyModel through result_data rather than NetResult through result_result, so
     * subscribers receive a model object instead of the status.
     */
    public Observable<EmptyModel> collectRoom(String room_id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("room_id", room_id);
        ParameterSignUtil.signParameters(params);
        return api.collectRoom(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }
}
