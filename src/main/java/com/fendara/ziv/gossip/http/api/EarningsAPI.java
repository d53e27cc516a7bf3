/*
 * Declares the wallet and underage refund endpoints: the wallet summary, second password
 * switching, setup and change, payee binding and editing of the Alipay account or bank card,
 * withdrawal, exchange and sending, plus the refund rate, the check for older refund applications,
 * refund submission and the refund log. Settings calls live under web/wallet, while the money
 * calls live under api/wallet and api/underAge, so a change to path prefixes or the base URL must
 * cover both families. Most calls are form POSTs returning a bare NetResult, which gives callers
 * only the envelope with an untyped payload.
 */
package com.fendara.ziv.gossip.http.api;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRateModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * walletIndex is the only call here that returns a typed model through a POST. The three refund
 * queries at the end use GET with a query map, so their parameters travel in the URL instead of
 * the body.
 */
public interface EarningsAPI {
    //33.获取钱包首页信息
    @POST("web/wallet/walletIndex")
    @FormUrlEncoded
    Observable<NetResult<WalletIndex>> walletIndex(@FieldMap Map<String, Object> bodyMap);

    //34、设置二级密码开关
    @POST("web/wallet/turnSecondPassword")
    @FormUrlEncoded
    Observable<NetResult> turnSecondPassword(@FieldMap Map<String, Object> bodyMap);

    //35、绑定收款人信息
    @POST("web/wallet/bindPayee")
    @FormUrlEncoded
    Observable<NetResult> bindPayee(@FieldMap Map<String, Object> bodyMap);

    //36、修改绑定的支付宝
    @POST("web/wallet/editAli")
    @FormUrlEncoded
    Observable<NetResult> editAli(@FieldMap Map<String, Object> bodyMap);

    //    37、修改绑定的银行卡
    @POST("web/wallet/editBank")
    @FormUrlEncoded
    Observable<NetResult> editBank(@FieldMap Map<String, Object> bodyMap);

//    38、设置安全密码

    @POST("web/wallet/setSecondPassword")
    @FormUrlEncoded
    Observable<NetResult> setSecurePwd(@FieldMap Map<String, Object> bodyMap);

    //    39、修改安全密码
    @POST("web/wallet/editSecondPassword")
    @FormUrlEncoded
    Observable<NetResult> editSecurePwd(@FieldMap Map<String, Object> bodyMap);

    //提现申请
    @FormUrlEncoded
    @POST("api/wallet/applyWithdraw")
    Observable<NetResult> applyWithdraw(@FieldMap Map<String, Object> bodyMap);

    //钻石金币兑换
    @FormUrlEncoded
    @POST("api/wallet/applyExchange")
    Observable<NetResult> applyExchange(@FieldMap Map<String, Object> bodyMap);

    //发放金币
    @FormUrlEncoded
    @POST("api/wallet/applySend")
    Observable<NetResult> applySend(@FieldMap Map<String, Object> bodyMap);

    //获取未成年钻石退款汇率、资金
    @GET("api/underAge/balance")
    Observable<NetResult<RefundRateModel>> getRefundRate(@QueryMap Map<String, Object> map);

    //是否有未成年旧版钻石退款申请
    @GET("api/underAge/oldRefundInfo")
    Observable<NetResult<List<RefundModel>>> getBeforeRefund(@QueryMap Map<String, Object> map);

    //申请未成年钻石退款
    @FormUrlEncoded
    @POST("api/underAge/underAgeRefund")
    Observable<NetResult> refund(@FieldMap Map<String, Object> bodyMap);

    //获取未成年钻石退款记录
    @GET("api/underAge/refundLog")
    Observable<NetResult<List<RefundRecordModel>>> getRefundRecordList(@QueryMap Map<String, Object> map);
}
