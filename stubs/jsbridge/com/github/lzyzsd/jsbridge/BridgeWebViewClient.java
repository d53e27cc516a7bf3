// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge, library not served): the
// WebViewClient that installs the bridge script in each page once it has loaded (subclasses call
// super). BridgeWebView sets one itself, so pages get the bridge without a client of the caller's.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.pageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.pageFinished();
    }
}
