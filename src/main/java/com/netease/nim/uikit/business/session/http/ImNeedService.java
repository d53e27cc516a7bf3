/*
 * Operations HttpHelper delegates to an implementation registered with ImNeedServiceManager.
 */
package com.netease.nim.uikit.business.session.http;

public interface ImNeedService {
    void getWeChatInfo();

    void isInBlack(String userId, RequestCallback callback);
}
