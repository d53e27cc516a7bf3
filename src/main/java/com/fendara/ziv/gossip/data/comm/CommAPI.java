/*
 * Declares the Retrofit endpoints for shared app data: SMS codes, server time, banners, ID
 * verification, blacklist checks, recharge lists and payment orders, sharing, word checks, app
 * version and an OSS token. Relative paths resolve against the Retrofit base URL. The
 * @FormUrlEncoded POST methods send their fields as a form body, and the GET methods put their map
 * into the query string. Observable methods start when subscribed, while the Call methods run only
 * when the caller executes or enqueues them.
 */
package com.fendara.ziv.gossip.data.comm;

import com.fendara.appcomm.base.bean.HttpResult;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.ali.bean.AliPayModel;
import com.fendara.ziv.gossip.app.share.ShareModel;
import com.fendara.ziv.gossip.data.model.BannerModel;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.model.OssToken;
import com.fendara.ziv.gossip.data.model.ServerTime;
import com.fendara.ziv.gossip.upapp.AppVersionModel;
import com.fendara.ziv.gossip.user.data.RechargeModel;
import com.fendara.ziv.play.wxapi.bean.WeiXinPay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommAPI {

         //生成阿里OSS token
        @GET("https://api.company.example/sts.php")
        Call<HttpResult<OssToken>> getOssToken();
        @GET
        Call<HttpResult<OssToken>> getOssToken(@Url String url);

        //获取短信验证码
        @FormUrlEncoded
        @POST("register/getSmsCode")
        Observable<NetResult> getSMSCode(@FieldMap Map<String, Object> map);

        // 服务器的时间
        @GET("server/timer/serviceTime")
        Observable<NetResult<ServerTime>> getServiceTime(@QueryMap Map<String, Object> map);

        // 获取banner
        @GET("api/home/bannerList")
        Observable<NetResult<List<BannerModel>>> getBanner(@QueryMap Map<String, Object> map);

        // 申请认证
        @FormUrlEncoded
        @POST("api/idCard/authentication")
        Observable<NetResult> authentication(@FieldMap Map<String, Object> map);

        // 是否已认证
        @GET("api/idCard/isAuth")
        Observable<NetResult<EmptyModel>> isAuth(@QueryMap Map<String, Object> map);

        // 是否在拉黑名单
        @FormUrlEncoded
        @POST("api/users/isInBlack")
        Observable<NetResult> isInBlack(@FieldMap Map<String, Object> map);

        //      充值列表
        @GET("api/recharge/rechargeList")
        Observable<NetResult<List<RechargeModel>>> rechargeList(@QueryMap Map<String, Object> map);



        //微信支付
        @FormUrlEncoded
        @POST("api/recharge/wxPay")
        Observable<NetResult<WeiXinPay>> wxPay(@FieldMap Map<String, Object> map);

        //阿里支付
        @FormUrlEncoded
        @POST("api/recharge/aliPay")
        Observable<NetResult<AliPayModel>> aliPay(@FieldMap Map<String, Object> map);

        //        分享成功
        @FormUrlEncoded
        @POST("V2/Sign/shareSuccess")
        Observable<NetResult<ShareModel>> shareOK(
                @Field("access_token") String token
        );

        //获取分享配置
        @GET("api/rooms/shareRoom")
        Observable<NetResult<ShareModel>> getShareModel(@QueryMap Map<String, Object> map);

        /**
         * Form POST whose map CommRepository.checkWord fills with receive_user_id, content and
         * type, plus whatever signParameters puts into it.
         */
        @FormUrlEncoded
        @POST("api/manage/checkWord")
        Observable<NetResult<EmptyModel>> checkWord(@FieldMap Map<String, Object> map);

        /**
         * Version check, for which CommRepository.getVersion sends register_from, set to the
         * channel code, in the query map.
         */
        @GET("api/home/version")
        Observable<NetResult<AppVersionModel>> getVersion(@QueryMap Map<String, Object> map);
}
