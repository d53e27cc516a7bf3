/*
 * Turns HomeAPI endpoints into Observables: user refresh, room categories and lists, search,
 * location reporting, nearby users, system messages, sign-in, pending items and flipped choices.
 * Each method fills a fresh TreeMap, passes it to ParameterSignUtil.signParameters and calls one
 * HomeAPI method. It then composes result_data() for typed payloads or result_result() for
 * NetResult, then io_main(). updateUser is the only method that composes io_main() alone. The
 * injected api is the only state the methods read, so they can be called in any order.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.banner.ToBeCompleteModel;
import com.fendara.ziv.gossip.home.data.model.HomeRoomLabelModel;
import com.fendara.ziv.gossip.home.data.model.RoomIndexModel;
import com.fendara.ziv.gossip.home.flipped.FlippedModel;
import com.fendara.ziv.gossip.http.api.HomeAPI;
import com.fendara.ziv.gossip.message.system.SystemMessagePage;
import com.fendara.ziv.gossip.square.data.NearPersonModel;
import com.fendara.ziv.gossip.user.data.SignPageModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@PerApp
public class HomeRepository {
    private HomeAPI api;

    private LocalRepository localApi;

    /**
     * Called by HomeRepository_Factory, which supplies both dependencies in this order.
     */
    @Inject
    public HomeRepository(HomeAPI api, LocalRepository localApi) {
        this.api = api;
        this.localApi = localApi;
    }

    /**
     * 更新用户数据
     *
     * @return
     */
    public Observable<NetResult> updateUser() {
        // No request fields; the empty map is still passed to signParameters before the call.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        // Unlike the other NetResult calls here, no result_result() step is composed. The
        // NetResult reaches the subscriber as api.updateUser emits it, with only io_main()
        // applied.
        return api.updateUser(map)
                .compose(RxHelper.io_main());
    }


    /**
     * 获取分类列表
     *
     * @return
     */
    public Observable<List<HomeRoomLabelModel>> getCategoryList() {
        // Empty request map; the reply is unwrapped into a list of HomeRoomLabelModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.categoryList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 首页房间列表
     *
     * @param roomType   房间类型
     * @param categoryId 分类ID
     * @param rows       数量
     * @param page       页码
     * @return
     */
    public Observable<List<RoomIndexModel>> getHomeRoomList(int roomType, String categoryId, int rows, int page) {
        // categoryId is a String, while roomType, rows and page are ints; all four are always
        // sent, even when categoryId is null.
        Map<String, Object> map = new TreeMap<>();
        map.put("room_type", roomType);
        map.put("category_id", categoryId);
        map.put("rows", rows);
        map.put("page", page);
        ParameterSignUtil.signParameters(map);
        return api.homeList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取搜索结果
     *
     * @param keywords
     * @param page
     * @param rows
     * @return
     */
    public Observable<List<UserModel>> getSearchResult(String keywords, int page, int rows) {
        // keywords is sent untouched; no trimming or empty-string check is done here.
        Map<String, Object> map = new TreeMap<>();
        map.put("keywords", keywords);
        map.put("rows", rows);
        map.put("page", page);
        ParameterSignUtil.signParameters(map);
        return api.getSearchResult(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 上报地址
     *
     * @param _long
     * @param lat
     * @param city
     * @return
     */
    public Observable<NetResult> reportLocation(String _long, String lat, String city) {
        // Coordinates arrive as strings and are sent as given under the literal keys long and lat;
        // the parameter is named _long because long is a Java keyword.
        Map<String, Object> map = new TreeMap<>();
        map.put("long", _long);
        map.put("lat", lat);
        map.put("city", city);
        ParameterSignUtil.signParameters(map);
        return api.reportLocation(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取附近的人
     *
     * @param _long
     * @param lat
     * @param sex
     * @param page
     * @param rows
     * @return
     */
    public Observable<List<NearPersonModel>> getNearPerson(String _long, String lat, int sex, int page, int rows) {
        // Uses the same long and lat keys as reportLocation, plus sex and paging fields; TreeMap
        // sorts them as lat, long, page, rows, sex.
        Map<String, Object> map = new TreeMap<>();
        map.put("long", _long);
        map.put("lat", lat);
        map.put("sex", sex);
        map.put("page", page);
        map.put("rows", rows);
        ParameterSignUtil.signParameters(map);
        return api.getNearPerson(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 系统消息列表
     *
     * @param page
     * @param listType
     * @return
     */
    public Observable<SystemMessagePage> getSystemMessageList(int page, int listType) {
        // page and list_type are sent; the reply is a single SystemMessagePage rather than a list.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("list_type", listType);
        ParameterSignUtil.signParameters(map);
        return api.getSystemMessageList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 签到页面
     *
     * @return
     */
    public Observable<SignPageModel> signList() {
        // Empty request map; the reply is unwrapped into a SignPageModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.signList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 签到
     *
     * @return
     */
    public Observable<EmptyModel> signOn() {
        // Empty request map; the reply is typed as EmptyModel through result_data().
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.signOn(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<ToBeCompleteModel>> toBeCompleted() {
        // Empty request map; returns a list of ToBeCompleteModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.toBeCompleted(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 翻牌一览
     *
     * @return
     */
    public Observable<FlippedModel> getFlipped() {
        // Empty request map; the reply is unwrapped into a FlippedModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.getFlipped(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 设置翻牌
     *
     * @param userIds
     * @return
     */
    public Observable<NetResult> flipped(String userIds) {
        // userIds is sent as one String under user_ids; this method does no splitting or joining.
        Map<String, Object> map = new TreeMap<>();
        map.put("user_ids", userIds);
        ParameterSignUtil.signParameters(map);
        return api.flipped(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 撤销翻牌
     *
     * @return
     */
    public Observable<NetResult> cancelFlipped() {
        // No fields are sent; result_result() is used because a NetResult comes back.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.cancelFlipped(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

}
