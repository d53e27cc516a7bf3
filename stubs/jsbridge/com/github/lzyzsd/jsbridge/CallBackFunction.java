// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge, library not served): carries
// one answer back, to the page (from a BridgeHandler) or to Java (from a page handler).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
