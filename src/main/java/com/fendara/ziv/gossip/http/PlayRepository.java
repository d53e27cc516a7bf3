/*
 * Builds and sends the signed requests for the play-with feature and its orders. Each method
 * follows the same steps: it fills a new TreeMap with the endpoint's fields, signs it with
 * ParameterSignUtil, calls the matching PlayAPI method, and composes the Observable. Methods that
 * return a model or list use RxHelper.result_data, and methods that return NetResult use
 * result_result. Both then apply io_main. Dagger creates the instance with its PlayAPI, and the
 * class is marked @PerApp.
 */
package com.fendara.ziv.gossip.http;

import android.text.TextUtils;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.http.api.PlayAPI;
import com.fendara.ziv.gossip.play.model.CouponPageModel;
import com.fendara.ziv.gossip.play.model.GameIconModel;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.fendara.ziv.gossip.play.model.OrderProgressModel;
import com.fendara.ziv.gossip.play.model.PersonAuthGameModel;
import com.fendara.ziv.gossip.play.model.PlayCondition;
import com.fendara.ziv.gossip.play.model.PlayDetailModel;
import com.fendara.ziv.gossip.play.model.PlayPriceModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 约玩
 */
@PerApp
public class PlayRepository {

    /**
     * Set once by the constructor and shared by every request method.
     */
    private PlayAPI api;

    /**
     * Dagger calls this constructor through PlayRepository_Factory.
     */
    @Inject
    public PlayRepository(PlayAPI playAPI) {
        this.api = playAPI;
    }

    /**
     * 约玩推荐列表
     */
    public Observable<List<PlayDetailModel>> getPlayWithRecommend() {
        // A TreeMap is used even when no endpoint fields are added, because signing still adds the
        // shared fields and needs a stable key order.
        Map<String, Object> params = new TreeMap<>();
        // Signing must come after every endpoint field is put. Anything added afterwards would be
        // sent without being covered by the signature.
        ParameterSignUtil.signParameters(params);
        return api.getPlayWithRecommend(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 游戏类型列表
     */
    public Observable<List<GameIconModel>> getGameType() {
        Map<String, Object> params = new TreeMap<>();
        // Always sends game_type 3, and callers cannot change it.
        params.put("game_type", 3);
        ParameterSignUtil.signParameters(params);
        return api.getGameType(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 申请约玩状态
     */
    public Observable<PlayCondition> applyForPlayPerson() {
        Map<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.applyForPlayPerson(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 约玩个人认证
     *
     * @param gameId        游戏ID
     * @param price         服务定价
     * @param gamePic       游戏截图
     * @param voiceUrl      介绍录音
     * @param voiceDuration 录音时长
     * @param introduce     自我介绍
     * @param platform      游戏平台
     * @param area          游戏大区
     * @param segment       游戏段位
     * @return {@link NetResult}
     */
    public Observable<NetResult> playPersonAuth(int gameId, int price, String gamePic, String voiceUrl,
                                                int voiceDuration, String introduce, int platform, int area, String segment) {
        // All nine fields are put unconditionally. Any null String argument is dropped during
        // signing, so that field is simply not sent.
        Map<String, Object> params = new TreeMap<>();
        params.put("game_id", gameId);
        params.put("price", price);
        params.put("game_pic", gamePic);
        params.put("voice_url", voiceUrl);
        params.put("voice_duration", voiceDuration);
        params.put("introduce", introduce);
        params.put("platform", platform);
        params.put("area", area);
        params.put("segment", segment);
        ParameterSignUtil.signParameters(params);
        // result_result is used because the caller only needs the NetResult outcome, not a data
        // payload.
        return api.playPersonAuth(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 修改约玩个人认证
     *
     * @param gameAuthId    约玩认证id
     * @param price         服务定价
     * @param gamePic       游戏截图
     * @param voiceUrl      介绍录音
     * @param voiceDuration 录音时长
     * @param introduce     自我介绍
     * @param platform      游戏平台
     * @param area          游戏大区
     * @param segment       游戏段位
     * @return {@link NetResult}
     */
    public Observable<NetResult> upDatePersonAuth(int gameAuthId, int price, String gamePic, String voiceUrl,
                                                  int voiceDuration, String introduce, int platform, int area, String segment) {
        // Sends the same fields as playPersonAuth, except game_auth_id replaces game_id to name
        // the existing authentication.
        Map<String, Object> params = new TreeMap<>();
        params.put("game_auth_id", gameAuthId);
        params.put("price", price);
        params.put("game_pic", gamePic);
        params.put("voice_url", voiceUrl);
        params.put("voice_duration", voiceDuration);
        params.put("introduce", introduce);
        params.put("platform", platform);
        params.put("area", area);
        params.put("segment", segment);
        ParameterSignUtil.signParameters(params);
        return api.upDatePersonAuth(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 约玩列表信息
     *
     * @param gameId   游戏ID
     * @param sex      性别，0 时不传
     * @param city     城市
     * @param page     页
     * @param rows     条
     * @return {@link PlayDetailModel}
     */
    public Observable<List<PlayDetailModel>> getPlayList(int gameId, int sex, String city, int page, int rows) {
        Map<String, Object> params = new TreeMap<>();
        params.put("game_id", gameId);
        // A sex of 0 means no filter, so the key is left out entirely rather than sent as 0.
        if (sex != 0) {
            params.put("sex", sex);
        }
        // A null city is removed during signing, so the list is then requested without a city
        // field.
        params.put("city", city);
        params.put("page", page);
        params.put("rows", rows);
        ParameterSignUtil.signParameters(params);
        // The same two transformers as the other list calls, written on a single line.
        return api.getPlayList(params).compose(RxHelper.result_data()).compose(RxHelper.io_main());
    }

    /**
     * 约玩详情
     *
     * @param gameAuthId 约玩认证ID
     * @return {@link PlayDetailModel}
     */
    public Observable<PlayDetailModel> getPlayDetail(int gameAuthId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("game_auth_id", gameAuthId);
        ParameterSignUtil.signParameters(params);
        return api.playDetail(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 选择时长下单
     *
     * @param gameAuthId 约玩认证id
     * @param num        时长
     * @param remark     留言
     * @param ticketId   优惠券id
     * @return {@link NetResult}
     */
    public Observable<NetResult> placeOrder(int gameAuthId, int num, String remark, int ticketId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("game_auth_id", gameAuthId);
        params.put("num", num);

        // A null or empty remark is left out, so an empty message never becomes "remark=" in the
        // signed string.
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // Only a positive ticketId is sent. A value of 0 or -1 means no coupon and omits
        // ticket_id.
        if (ticketId > 0) {
            params.put("ticket_id", ticketId);
        }

        ParameterSignUtil.signParameters(params);
        return api.placeOrder(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @return {@link OrderDetailModel}
     */
    public Observable<OrderDetailModel> getOrderDetail(int orderId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("order_id", orderId);
        ParameterSignUtil.signParameters(params);
        return api.getOrderDetail(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 更新订单状态
     *
     * @param orderId     订单编号
     * @param state       订单状态
     * @param suppleUrl   申述图片
     * @param causeReason 申诉理由
     * @param suppleIntro 申述说明
     * @return {@link NetResult}
     */
    public Observable<NetResult> updateOrderStatus(int orderId, int state, String suppleUrl, String causeReason, String suppleIntro) {
        Map<String, Object> params = new TreeMap<>();
        params.put("order_id", orderId);
        params.put("state", state);
        // The parameter names differ from the keys: suppleUrl goes to supple_pic, causeReason to
        // reason, and suppleIntro to supple_ins. Any null among them is dropped during signing.
        params.put("supple_pic", suppleUrl);
        params.put("reason", causeReason);
        params.put("supple_ins", suppleIntro);
        ParameterSignUtil.signParameters(params);
        return api.updateOrderStatus(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 订单进度
     *
     * @param userId 聊天对象用户ID
     * @return {@link OrderProgressModel}
     */
    public Observable<List<OrderProgressModel>> chatOrderProgress(String userId) {
        Map<String, Object> params = new TreeMap<>();
        // The chat partner's id is sent as a String under chat_user_id.
        params.put("chat_user_id", userId);
        ParameterSignUtil.signParameters(params);
        return api.chatOrderProgress(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 订单投诉
     *
     * @param complaintUserId 被投诉人ID
     * @param orderId         订单ID
     * @param pic             凭证图片
     * @param label           投诉标签
     * @param remark          描述
     * @param phone           联系方式
     * @return {@link NetResult}
     */
    public Observable<NetResult> orderComplaint(String complaintUserId, int orderId, String pic, String label, String remark, String phone) {
        Map<String, Object> params = new TreeMap<>();
        // The complained-about user's id is sent as a String, while the order id is an int. Null
        // text fields are dropped during signing.
        params.put("complaint_user_id", complaintUserId);
        params.put("order_id", orderId);
        params.put("pic", pic);
        params.put("label", label);
        params.put("remark", remark);
        params.put("phone", phone);
        ParameterSignUtil.signParameters(params);
        return api.orderComplaint(params)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 个人认证游戏
     *
     * @param chatUserId 用户ID
     * @return {@link PersonAuthGameModel}
     */
    public Observable<List<PersonAuthGameModel>> getPersonAuthGameList(String chatUserId) {
        Map<String, Object> params = new TreeMap<>();
        // The argument is sent under the key user_id, not chat_user_id.
        params.put("user_id", chatUserId);
        ParameterSignUtil.signParameters(params);
        return api.getPersonAuthGameList(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 优惠券列表
     *
     * @param page 页
     * @param rows 条
     * @return {@link CouponPageModel}
     */
    public Observable<CouponPageModel> getCouponList(int page, int rows) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("rows", rows);
        ParameterSignUtil.signParameters(params);
        // The coupon list comes from the PlayAPI ticketList endpoint.
        return api.ticketList(params).compose(RxHelper.result_data()).compose(RxHelper.io_main());
    }

    /**
     * 订单价格
     *
     * @return {@link PlayPriceModel}
     */
    public Observable<List<PlayPriceModel>> orderPrice() {
        Map<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        // Only the shared signed fields are sent, and the price list comes from getOrderPrice.
        return api.getOrderPrice(params).compose(RxHelper.result_data()).compose(RxHelper.io_main());
    }

    /**
     * 游戏段位列表
     *
     * @param gameId 游戏ID
     * @return {@link String}
     */
    public Observable<List<String>> gameSegment(int gameId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("game_id", gameId);
        ParameterSignUtil.signParameters(params);
        return api.getGameSegment(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 约玩房间
     *
     * @return {@link EmptyModel}
     */
    public Observable<EmptyModel> getSingleRoom() {
        // Only the shared signed fields are sent.
        Map<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.getSingleRoom(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 约玩投诉标签
     *
     * @return {@link String}
     */
    public Observable<List<String>> complaintLabel() {
        // Only the shared signed fields are sent, and the labels come back as plain strings.
        Map<String, Object> params = new TreeMap<>();
        ParameterSignUtil.signParameters(params);
        return api.complaintLabel(params)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }
}
