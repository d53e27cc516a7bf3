// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.ResponseCode): result codes the stand-in
// answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EPASSWORD = 302;
    int RES_FORBIDDEN = 403;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
    int RES_UNLOGIN = 13001;
    int RES_NOT_IN_CHATROOM = 13002;
}
