/*
 * Builds a WebView page from the URL stored in the fragment arguments, with JavaScript and DOM
 * storage on and the page scaled to the view's width. The WebView is destroyed and the field
 * cleared in onDestroyView, so it lives only as long as the fragment's view.
 */
package com.fendara.ziv.gossip.app.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

/**
 * A web page inside another screen (the room's ranking and lucky-draw sheets). Links open in the
 * same view.
 */
public class WebViewFragment extends AppFragment {

    private static final String ARG_URL = "url";

    private WebView webView;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        webView = mRootView.findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together with wide viewport, overview mode lays the page out by its viewport meta tag
        // and zooms out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // Without a URL argument nothing is loaded and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            // Clearing the field stops later calls from reaching a destroyed WebView.
            webView = null;
        }
    }
}
