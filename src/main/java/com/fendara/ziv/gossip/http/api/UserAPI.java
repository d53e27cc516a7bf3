/*
 * Declares the Retrofit endpoints for user profiles, follow lists, blacklists, settings, photos,
 * wallet data and registration. Each call returns an RxJava Observable of the server's NetResult
 * wrapper. Reads travel as GET query maps and changes as form-encoded POST field maps, and the
 * caller supplies every field in the params map. Paths are resolved against the Retrofit base URL,
 * except downLoad, which takes the whole URL at call time and yields the raw ResponseBody
 * undecoded.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.BlackUserModel;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.RoomUserModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorModel;
import com.fendara.ziv.gossip.home.welcome.WelcomeInfoModel;
import com.fendara.ziv.gossip.square.img.MyPhotosModel;
import com.fendara.ziv.gossip.user.data.CurrencyModel;
import com.fendara.ziv.gossip.user.data.LevelModel;
import com.fendara.ziv.gossip.user.data.PersonTagModel;
import com.fendara.ziv.gossip.user.data.PersonalLabelModel;
import com.fendara.ziv.gossip.user.personpage.gift.GiftWallModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
  * @function 用户相关接口
  *
  */
public interface UserAPI {

    /**
     * getUserInfo and getSimpleUserInfo hit different paths but decode into the same UserModel
     * type.
     */
    @GET("api/users/getUserInfo")
    Observable<NetResult<UserModel>> getUserInfo(@QueryMap Map<String, Object> params);
    @GET("api/users/getSimpleUserInfo")
    Observable<NetResult<UserModel>> getSimpleUserInfo(@QueryMap Map<String, Object> params);
    /**
     * This read sits with the user reads but uses the rooms path and its own RoomUserModel type.
     */
    @GET("api/rooms/getUserInfo")
    Observable<NetResult<RoomUserModel>> getRoomUserInfo(@QueryMap Map<String, Object> params);
    /**
     * isMyFriends and isFreeNickname are GET checks typed with EmptyModel, unlike the POST
     * actions, which return a raw NetResult.
     */
    @GET("api/follow/isMyFriends")
    Observable<NetResult<EmptyModel>> isMyFriends(@QueryMap Map<String, Object> params);
    /**
     * Like every POST here except the two register calls, this returns a raw NetResult, so callers
     * get no typed payload.
     */
    @FormUrlEncoded
    @POST("api/setting/delBlackUser")
    Observable<NetResult> delBlackUser(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/chargeNickname")
    Observable<NetResult> chargeNickname(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/setUserInfo")
    Observable<NetResult> setUserInfo(@FieldMap Map<String, Object> params);
    /**
     * myFansList, myFollowList and myFootList all share UserModel entries, whereas myVisitorList
     * decodes into VisitorModel.
     */
    @GET("api/follow/myFansList")
    Observable<NetResult<List<UserModel>>> myFansList(@QueryMap Map<String, Object> params);
    @GET("api/follow/myFollowList")
    Observable<NetResult<List<UserModel>>> myFollowList(@QueryMap Map<String, Object> params);
    @GET("api/follow/myFootList")
    Observable<NetResult<List<UserModel>>> myFootList(@QueryMap Map<String, Object> params);
    @GET("api/follow/myVisitorList")
    Observable<NetResult<List<VisitorModel>>> myVisitorList(@QueryMap Map<String, Object> params);
    /**
     * The intent, hobby and profession lists share PersonTagModel entries. personalLabelList
     * instead returns a single PersonalLabelModel object, not a list.
     */
    @GET("api/users/intentList")
    Observable<NetResult<List<PersonTagModel>>> getIntentList(@QueryMap Map<String, Object> params);
    @GET("api/users/hobbyList")
    Observable<NetResult<List<PersonTagModel>>> getHobbyList(@QueryMap Map<String, Object> params);
    @GET("api/users/professionList")
    Observable<NetResult<List<PersonTagModel>>> getProfessionList(@QueryMap Map<String, Object> params);
    @GET("api/users/labelList")
    Observable<NetResult<PersonalLabelModel>> personalLabelList(@QueryMap Map<String, Object> params);
    /**
     * getBlackList and delBlackUser use the setting path, while pullBlack adds through the users
     * path.
     */
    @GET("api/setting/blackList")
    Observable<NetResult<List<BlackUserModel>>> getBlackList(@QueryMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/pullBlack")
    Observable<NetResult> pullBlack(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/pullReport")
    Observable<NetResult> pullReport(@FieldMap Map<String, Object> params);
    /**
     * The method name differs from its endpoint: getUserLevel calls manage/myRank and decodes into
     * LevelModel.
     */
    @GET("api/manage/myRank")
    Observable<NetResult<LevelModel>> getUserLevel(@QueryMap Map<String, Object> params);
    /**
     * logout posts to users/loginOut and gets back only the wrapper.
     */
    @FormUrlEncoded
    @POST("api/users/loginOut")
    Observable<NetResult> logout(@FieldMap Map<String, Object> params);
    /**
     * moduleDisplay and userWallet use different paths but both decode into CurrencyModel.
     */
    @GET("api/users/moduleDisplay")
    Observable<NetResult<CurrencyModel>> moduleDisplay(@QueryMap Map<String, Object> params);
    @GET("api/users/userWallet")
    Observable<NetResult<CurrencyModel>> userWallet(@QueryMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/welcome/setWelcome")
    Observable<NetResult> setWelcome(@FieldMap Map<String, Object> params);
    @GET("api/welcome/welcomeList")
    Observable<NetResult<List<WelcomeInfoModel>>> getWelcomeList(@QueryMap Map<String, Object> params);
    /**
     * The Yong password and mode calls, bindPhone and unRegister all post to the setting path.
     * unRegister maps to doCancelAccount.
     */
    @FormUrlEncoded
    @POST("api/setting/setYongPassword")
    Observable<NetResult> setYongPassword(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/setting/resetYongPassword")
    Observable<NetResult> resetYongPassword(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/setting/bindPhone")
    Observable<NetResult> bindPhone(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/setting/setYongMode")
    Observable<NetResult> setYongMode(@FieldMap Map<String, Object> params);
    @GET("api/users/isFreeNickname")
    Observable<NetResult<EmptyModel>> isFreeNickname(@QueryMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/setting/doCancelAccount")
    Observable<NetResult> unRegister(@FieldMap Map<String, Object> params);
    /**
     * uploadPhoto is form-encoded, not multipart, so every value in params is sent as a text form
     * field.
     */
    @FormUrlEncoded
    @POST("api/users/uploadPhoto")
    Observable<NetResult> uploadPhoto(@FieldMap Map<String, Object> params);
    /**
     * myPhotos reads myPhotoWall as MyPhotosModel entries, and delPhotos posts to users/delPhoto.
     */
    @GET("api/users/myPhotoWall")
    Observable<NetResult<List<MyPhotosModel>>> myPhotos(@QueryMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/delPhoto")
    Observable<NetResult> delPhotos(@FieldMap Map<String, Object> params);
    @GET("api/users/myGiftWall")
    Observable<NetResult<List<GiftWallModel>>> getGiftWall(@QueryMap Map<String, Object> params);
    /**
     * bindWx posts to users/wxAuth, and bindInvite posts to users/bindInviteCode.
     */
    @FormUrlEncoded
    @POST("api/users/wxAuth")
    Observable<NetResult> bindWx(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/users/bindInviteCode")
    Observable<NetResult> bindInvite(@FieldMap Map<String, Object> params);
    /**
     * follow and followCancel work as a pair on the follow path: onFollow adds a relation and
     * delFollow removes it.
     */
    @FormUrlEncoded
    @POST("api/follow/onFollow")
    Observable<NetResult> follow(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("api/follow/delFollow")
    Observable<NetResult> followCancel(@FieldMap Map<String, Object> params);

    /**
     * Unlike every other fixed path here, the register paths have no api/ prefix. Both
     * registration calls return a LoginModel inside the wrapper.
     */
    @FormUrlEncoded
    @POST("register/phoneRegister")
    Observable<NetResult<LoginModel>> phoneRegister(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("register/weChatRegister")
    Observable<NetResult<LoginModel>> weChatRegister(@FieldMap Map<String, Object> params);

    //获取下载文件
    @GET
    Observable<ResponseBody> downLoad(@Url String url);
}
