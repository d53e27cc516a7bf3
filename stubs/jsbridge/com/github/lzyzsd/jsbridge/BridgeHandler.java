// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, library not served): Java code
// run for a message the page sends to a handler name; it answers the page through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
