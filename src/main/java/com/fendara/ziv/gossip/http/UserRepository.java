/*
 * Builds the request maps for user-account calls and turns each UserAPI call into an Observable
 * for callers. Most public methods put their request keys into a fresh TreeMap and pass it to
 * ParameterSignUtil.signParameters. They then hand the map to the matching UserAPI method and
 * compose RxHelper transforms: result_data for calls that yield a model, result_result for calls
 * that yield a NetResult. Session state is shared with LocalRepository and NeteaseHelper: loginIM
 * stores the account and logs into IM, while logout and kickOut clear both. No request map is kept
 * or reused between calls.
 */
package com.fendara.ziv.gossip.http;

import android.text.TextUtils;

import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.BlackUserModel;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.RoomUserModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorModel;
import com.fendara.ziv.gossip.home.welcome.WelcomeInfoModel;
import com.fendara.ziv.gossip.http.api.UserAPI;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.LevelModel;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.fendara.ziv.gossip.user.data.PersonalLabelModel;
import com.fendara.ziv.gossip.user.personpage.gift.GiftWallModel;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * The four fields are assigned only in the constructor, so every method builds its request from
 * scratch and calls can be repeated in any order.
 */
@PerApp
public class UserRepository {
    /**
     * Remote endpoint for every request below; each call receives the map after it has been
     * signed.
     */
    private UserAPI api;
    /**
     * IM session handle: loginIM logs in through it and kickOut logs out through it.
     */
    private NeteaseHelper imHelper;
    /**
     * Local account store: written by loginIM and cleared by kickOut.
     */
    private LocalRepository localApi;
    /**
     * Supplies the push token for both registration methods and the channel code that phone
     * registration sends as register_from.
     */
    private AppConfig config;

    /**
     * None of the four collaborators is checked for null here, so a missing one only fails when a
     * method first uses it.
     */
    @Inject
    public UserRepository(UserAPI apiService, AppConfig appConfig, NeteaseHelper helper, LocalRepository repository) {
        api = apiService;
        config = appConfig;
        imHelper = helper;
        localApi = repository;
    }

    //********************************* 注册登录相关 *********************************

    /**
     * 手机号注册登录
     */
    public Observable<LoginModel> registerByPhone(String phone, String sms_code, String invite_code) {
        // Read at call time, so the token and channel current when registerByPhone runs are sent,
        // not values captured at construction.
        String push_token = config.getPushToken();
        int register_from = config.getChannel_code();
        // A TreeMap iterates its keys in ascending string order whatever the put order, here
        // invite_code, phone, push_token, register_from, sms_code.
        Map<String, Object> data = new TreeMap<>();
        data.put("phone", phone);
        data.put("push_token", push_token);
        data.put("sms_code", sms_code);
        data.put("register_from", register_from);
        // The invite code is sent only when it is non-null and exactly five characters long. For
        // example, null or "AB12" drops the key, while "AB123" is sent. Other lengths are ignored
        // without an error.
        if(!TextUtils.isEmpty(invite_code) && invite_code.length() == 5) {
            data.put("invite_code", invite_code);
        }
        // Signing runs after the last put, so every key that is sent, including an optional
        // invite_code, is already in the map when signParameters gets it.
        ParameterSignUtil.signParameters(data);

        // Unlike registerByWx and the other request methods here, no io_main transform is composed
        // onto this Observable.
        return api.phoneRegister(data)
                .compose(RxHelper.result_data());
    }

    /**
     * 微信注册登录
     */
    public Observable<LoginModel> registerByWx(String openid, String we_chat_pic, String we_chat_nickname, int we_chat_sex,
                                               String we_chat_age, String we_chat_area, String invite_code) {
        String push_token = config.getPushToken();
        Map<String, Object> data = new TreeMap<>();
        data.put("openid", openid);
        data.put("we_chat_pic", we_chat_pic);
        data.put("we_chat_nickname", we_chat_nickname);
        // we_chat_sex is put as an int while we_chat_age stays a String, so the map holds mixed
        // value types.
        data.put("we_chat_sex", we_chat_sex);
        data.put("we_chat_age", we_chat_age);
        data.put("we_chat_area", we_chat_area);
        data.put("push_token", push_token);
        // register_from is fixed at 1 here, whereas registerByPhone takes it from
        // config.getChannel_code().
        data.put("register_from", 1);

        // Same rule as phone registration: only a non-null, five-character invite code is added.
        if(!TextUtils.isEmpty(invite_code) && invite_code.length() == 5) {
            data.put("invite_code", invite_code);
        }

        ParameterSignUtil.signParameters(data);
        return api.weChatRegister(data)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 保存账户信息并登录 IM
     */
    public Observable<LoginModel> loginIM(final LoginModel model) {
        // model must be non-null, because getUser_id() is dereferenced for logging before anything
        // else runs.
        Logger.e("loginIM = " + model.getUser_id());
        // The account is stored when loginIM is called, not when the returned Observable is
        // subscribed. So it stays saved even if the IM login is never subscribed or ends in an
        // error.
        localApi.putAccountModel(model);
        // The Observable comes straight from NeteaseHelper, with no RxHelper transforms applied
        // here.
        return imHelper.logIn(model);
    }

    public Observable<NetResult> logout() {
        // No request keys are needed, but the empty map still goes through signParameters like
        // every other request here.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.logout(treeMap)
                .doOnNext(new Consumer<NetResult>() {
                    @Override
                    public void accept(NetResult result) throws Exception {
                        kickOut();
                    }
                })
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Clears the stored account first, then logs out of IM. logout calls it when a response
     * arrives, and it can also be called directly without any server request.
     */
    public void kickOut() {
        localApi.logout();
        imHelper.logOut();
    }

    public Observable<NetResult> bindWx(String openid) {
        Map<String, Object> map = new TreeMap<>();
        map.put("openid", openid);
        ParameterSignUtil.signParameters(map);
        return api.bindWx(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * ********************************* 用户信息相关 *********************************
     **/
    /**
     * 获取自己的信息
     */
    public Observable<UserModel> getUserInfo(String uid) { // 自己不需要设置用户ID
        Map<String, Object> treeMap = new TreeMap<>();
        // A null or empty uid leaves out user_id entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(uid))
            treeMap.put("user_id", uid);
        ParameterSignUtil.signParameters(treeMap);
        return api.getUserInfo(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserModel> getSimpleUserInfo(String uid) {
        Map<String, Object> treeMap = new TreeMap<>();
        // This endpoint takes the id under the key "uid", unlike the "user_id" key used by
        // getUserInfo and getRoomUserInfo. The value is put as given, with no empty check.
        treeMap.put("uid", uid);
        ParameterSignUtil.signParameters(treeMap);
        return api.getSimpleUserInfo(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取房间用户信息
     */
    public Observable<RoomUserModel> getRoomUserInfo(String user_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treeMap);
        return api.getRoomUserInfo(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取礼物墙
     */
    public Observable<List<GiftWallModel>> getGiftWall(String user_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treeMap);
        return api.getGiftWall(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取用户钱包信息
     */
    public Observable<CurrencyModel> getUserWallet() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Even with no parameters, the empty map is signed before the request, as in logout.
        ParameterSignUtil.signParameters(treeMap);
        return api.userWallet(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 获取模块显示相关
     */
    public Observable<CurrencyModel> moduleDisplay() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        // The result is parsed into the same CurrencyModel type that getUserWallet returns.
        return api.moduleDisplay(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 添加关注
     */
    public Observable<NetResult> follow(String user_id) {
        Map<String, Object> treehashmap = new TreeMap<>();
        treehashmap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treehashmap);
        // follow and followCancel build identical single-key maps and differ only in the UserAPI
        // endpoint they call.
        return api.follow(treehashmap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 取消关注
     */
    public Observable<NetResult> followCancel(String user_id) {
        Map<String, Object> treehashmap = new TreeMap<>();
        treehashmap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treehashmap);
        return api.followCancel(treehashmap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 是否是自己的好友
     */
    public Observable<EmptyModel> isMyFriends(String user_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treeMap);
        // The answer arrives as an EmptyModel through result_data, not as a NetResult.
        return api.isMyFriends(treeMap).compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<UserModel>> myFollowList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // This overload sends no keyword; the overload below sends key_word as given, even when
        // null or empty.
        ParameterSignUtil.signParameters(treeMap);
        return api.myFollowList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<UserModel>> myFollowList(String key_word) {
        Map<String, Object> treehashmap = new TreeMap<>();
        treehashmap.put("key_word", key_word);
        ParameterSignUtil.signParameters(treehashmap);
        return api.myFollowList(treehashmap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<UserModel>> myFansList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.myFansList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 谁看过我
     */
    public Observable<List<VisitorModel>> myVisitorList(int page) {
        Map<String, Object> treeMap = new TreeMap<>();
        // page is put as an Integer with no range check, so 0 or negative values reach the API
        // unchanged; myFootList does the same.
        treeMap.put("page", page);
        ParameterSignUtil.signParameters(treeMap);
        return api.myVisitorList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 我的足迹列表
     */
    public Observable<List<UserModel>> myFootList(int page) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("page", page);
        ParameterSignUtil.signParameters(treeMap);
        return api.myFootList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 我的黑名单列表
     */
    public Observable<List<BlackUserModel>> getBlackList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.getBlackList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 拉黑用户
     */
    public Observable<NetResult> pullBlack(String user_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        ParameterSignUtil.signParameters(treeMap);
        return api.pullBlack(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 移除黑名单用户
     */
    public Observable<NetResult> delBlackUser(String ids) {
        Map<String, Object> treeMap = new TreeMap<>();
        // ids is sent as one string exactly as given, with no splitting or validation here.
        treeMap.put("ids", ids);
        ParameterSignUtil.signParameters(treeMap);
        return api.delBlackUser(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 举报用户
     */
    public Observable<NetResult> pullReport(String user_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("user_id", user_id);
        // Only the target user_id is sent; no reason or content accompanies the report.
        ParameterSignUtil.signParameters(treeMap);
        return api.pullReport(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<List<WelcomeInfoModel>> getWelcomeList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.getWelcomeList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> setWelcome(String welcome_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("welcome_id", welcome_id);
        // welcome_id is passed through as a string and is not checked against the list from
        // getWelcomeList.
        ParameterSignUtil.signParameters(treeMap);
        return api.setWelcome(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeHead(String head_portrait) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("head_portrait", head_portrait);
        ParameterSignUtil.signParameters(treeMap);
        // changeHead and most change* methods below call the same setUserInfo endpoint, each
        // sending one field. Each request therefore updates a single profile field, keyed by the
        // name the server expects.
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());

    }

    public Observable<NetResult> changeCover(String cover) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cover", cover);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());

    }

    public Observable<EmptyModel> isFreeNickname() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Has no parameters beyond signing. The EmptyModel it yields is what a caller can use to
        // pick the isFree argument for changeNickname.
        ParameterSignUtil.signParameters(treeMap);
        return api.isFreeNickname(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeNickname(String nickname, int isFree) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("nickname", nickname);
        // is_first is added only when isFree is exactly 1, so the value sent is always 1. For 0 or
        // any other value the key is left out. changeSex and changePersonLabel follow the same
        // rule.
        if (isFree == 1) {
            treeMap.put("is_first", isFree);
        }
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> chargeNickname(String nickname) {
        Map<String, Object> treeMap = new TreeMap<>();
        // Uses the same nickname key as changeNickname, but sends it to chargeNickname instead of
        // setUserInfo and never with is_first.
        treeMap.put("nickname", nickname);
        ParameterSignUtil.signParameters(treeMap);
        return api.chargeNickname(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeSex(int sex, int isFree) {
        Map<String, Object> treeMap = new TreeMap<>();
        // sex is put as an int, unlike the string-valued profile fields in the methods below.
        treeMap.put("sex", sex);
        if (isFree == 1)
            treeMap.put("is_first", isFree);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeSignature(String signature) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("signature", signature);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeBirthday(String birthday) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("birthday", birthday);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeCity(String user_area) {
        Map<String, Object> treeMap = new TreeMap<>();
        // The city goes under the key "user_area", not a key named after the method.
        treeMap.put("user_area", user_area);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeProfession(String profession) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("profession", profession);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeIncome(String income) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("income", income);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeStature(String stature) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("stature", stature);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeHobby(String hobby) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("hobby", hobby);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeIntent(String intent) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("intent", intent);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changePersonLabel(String personLabel, int isFree) {
        Map<String, Object> treeMap = new TreeMap<>();
        // The label text goes under the key "impression", not a label-named key.
        treeMap.put("impression", personLabel);
        if (isFree == 1)
            treeMap.put("is_first", isFree);
        ParameterSignUtil.signParameters(treeMap);
        return api.setUserInfo(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<List<PersonTagModel>> getProfessionList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.getProfessionList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<PersonalLabelModel> getPersonalLabelList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        // Unlike getProfessionList, getHobbyList and getIntentList, which each yield
        // List<PersonTagModel>, this call yields a single PersonalLabelModel.
        return api.personalLabelList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<PersonTagModel>> getHobbyList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.getHobbyList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<List<PersonTagModel>> getIntentList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        return api.getIntentList(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * ********************************* 公共功能模块 *********************************
     **/
    public Observable<List<MyPhotosModel>> myPhotos(String uid){
        Map<String, Object> treeMap = new TreeMap<>();
        // uid goes in under "user_id" even when null or empty, unlike getUserInfo, which omits the
        // key in that case.
        treeMap.put("user_id", uid);
        ParameterSignUtil.signParameters(treeMap);
        return api.myPhotos(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> uploadPhoto(String photo_json) {
        Map<String, Object> treeMap = new TreeMap<>();
        // photo_json is forwarded as a prebuilt string; this class neither builds nor checks the
        // JSON.
        treeMap.put("photo_json", photo_json);
        ParameterSignUtil.signParameters(treeMap);
        return api.uploadPhoto(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> delPhotos(String photo_id) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("photo_id", photo_id);
        ParameterSignUtil.signParameters(treeMap);
        return api.delPhotos(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<LevelModel> getUserLevel() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        // No parameters are sent, so the level returned is for the account the request is made as.
        return api.getUserLevel(treeMap)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }


    public Observable<NetResult> bindPhone(String phone, String code) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        // The SMS code goes under "code" here, whereas phone registration uses "sms_code".
        treeMap.put("code", code);
        ParameterSignUtil.signParameters(treeMap);
        return api.bindPhone(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> unRegister() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        ParameterSignUtil.signParameters(treeMap);
        // Only the server call is made. Unlike logout, no local or IM state is cleared here, so
        // callers must call kickOut themselves if needed.
        return api.unRegister(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> changeYoungMode(int mode, String password) {
        Map<String, Object> treeMap = new TreeMap<>();
        // mode is sent as given, with no check on its value, together with the password under
        // y_password.
        treeMap.put("y_mode", mode);
        treeMap.put("y_password", password);
        ParameterSignUtil.signParameters(treeMap);
        return api.setYongMode(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> resetYongPassword(String sms_verify, String password) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("sms_verify", sms_verify);
        // The new password goes under "new_password", whereas setYongPassword and changeYoungMode
        // use "y_password".
        treeMap.put("new_password", password);
        ParameterSignUtil.signParameters(treeMap);
        return api.resetYongPassword(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    public Observable<NetResult> setYongPassword(String y_password) {
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("y_password", y_password);
        ParameterSignUtil.signParameters(treeMap);
        return api.setYongPassword(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }


    public Observable<NetResult> bindInvite(String invite_code) {
        Map<String, Object> treeMap = new TreeMap<>();
        // Unlike registration, there is no length check here: any invite_code, null or empty
        // included, is sent.
        treeMap.put("invite_code", invite_code);
        ParameterSignUtil.signParameters(treeMap);
        return api.bindInvite(treeMap)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

}
