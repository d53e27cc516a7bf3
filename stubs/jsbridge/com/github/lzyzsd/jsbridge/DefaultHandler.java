// Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd.jsbridge, library not served): what
// BridgeWebView runs for a page message with no handler name, or a name no handler is registered
// under. It answers nothing but an empty string, so the page's callback is not left waiting.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
