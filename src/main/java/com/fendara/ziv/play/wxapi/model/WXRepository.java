/*
 * Builds full WeChat OAuth URLs and runs them through WXAPI: one exchanges a login code for a
 * token, and the other fetches user info for that token and openid.
 */
package com.fendara.ziv.play.wxapi.model;

import com.fendara.ziv.play.wxapi.bean.WeiXinToken;
import com.fendara.ziv.play.wxapi.bean.WeiXinUserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

public class WXRepository {
    private WXAPI wxapi;
    @Inject
    public WXRepository(WXAPI wxapi) {
        this.wxapi = wxapi;
    }

    public Observable<WeiXinToken> getWXAccessToken(String code) {
        // The host comes from the gossip.server system property when set, otherwise the public
        // WeChat API host. Arguments are appended as given, so they must already be URL-safe.
        return wxapi.getWXAccessToken(System.getProperty("gossip.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code");
    }

    public Observable<WeiXinUserInfo> getWeiXinUserInfo(String accessToken, String openid) {
        return wxapi.getWeiXinUserInfo(System.getProperty("gossip.server", "https://api.weixin.qq.com/") + "sns/userinfo?access_token="+ accessToken +"&openid="+ openid);
    }
}
