/*
 * Starts WeChat login, payment and web-page sharing through the injected IWXAPI, and passes token
 * and user-info lookups through to WXRepository. Each send method only dispatches a request;
 * results arrive later through the entry activities and RxBus, not as return values. Login yields
 * an auth code that callers exchange with getWXAccessToken, and that token and openid then feed
 * getWeiXinUserInfo.
 */
package com.fendara.ziv.play.wxapi;

import android.content.Context;

import com.fendara.ziv.play.wxapi.bean.WeiXinPay;
import com.fendara.ziv.play.wxapi.bean.WeiXinToken;
import com.fendara.ziv.play.wxapi.bean.WeiXinUserInfo;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;
import com.fendara.ziv.play.wxapi.model.WXRepository;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import javax.inject.Inject;

public class WXHelper {
    private IWXAPI mWxapi;
    private WXRepository model;
    @Inject
    public WXHelper(IWXAPI iwXAPI, WXRepository model) {
        mWxapi = iwXAPI;
        this.model = model;
    }

    public void login() {
        // Fails fast with an exception instead of sending a request that no installed client can
        // answer, so callers must be ready to catch it.
        if (!mWxapi.isWXAppInstalled()) {
            throw new IllegalArgumentException("未安装微信客户端");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds serves as the state string that comes back with the
        // auth response.
        req.state = String.valueOf(System.currentTimeMillis());
        mWxapi.sendReq(req);
    }

    public void pay(WeiXinPay weiXinPay) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        // The remaining payment fields are copied unchanged from the WeiXinPay order passed in.
        request.nonceStr = weiXinPay.getNoncestr();
        request.packageValue = weiXinPay.getPackages();
        request.sign = weiXinPay.getSign();
        request.partnerId = weiXinPay.getPartnerid();
        request.prepayId = weiXinPay.getPrepayid();
        request.timeStamp = weiXinPay.getTimestamp();
        mWxapi.sendReq(request);
    }

    public Observable<WeiXinToken> getWXAccessToken(String code) {
        return model.getWXAccessToken(code);
    }

    public Observable<WeiXinUserInfo> getWeiXinUserInfo(String accessToken, String openid) {
        return model.getWeiXinUserInfo(accessToken, openid);
    }
    public void shareWx(ShareDataModel model) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = model.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = model.getTitle();
        msg.description = model.getDesc();
        byte[] image = model.getThumbData();
        msg.thumbData = image;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A true session flag sends the page to a chat conversation; false posts it to the
        // timeline.
        req.scene = model.isSession() ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWxapi.sendReq(req);
    }

    public static boolean isWeixinAvilible(Context context) {
        // Builds a fresh, unregistered client just to check installation, so it needs no injection
        // and works from any context.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if ( api.isWXAppInstalled() ) {
            return true;
        }
        return false;
    }
}
