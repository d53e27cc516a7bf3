/*
 * Hosts an in-app web page in a bridge-enabled WebView and lets the page's JavaScript open native
 * screens. Callers use the static start methods, which pass title, url, need_token and hasToolbar
 * as extras for initParams to read. initViewAndData injects dependencies, configures the WebView
 * and registers the named bridge handlers, and initViewEvent adds the access token to url and
 * loads it. Handlers that send the user to another screen set needRefresh, which onStart uses to
 * reload the page on return; dialog handlers reload directly on success. The presenter handles
 * token, sharing and user-dialog calls, and shareSuccess reports a completed share back to the
 * page.
 */
package com.fendara.ziv.gossip.app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.Base64;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.AppViewModel;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.home.CertificationActivity;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.mine.PersonListActivity;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneActivity;
import com.fendara.ziv.gossip.mall.MallActivity;
import com.fendara.ziv.gossip.play.auth.PersonAuthActivity;
import com.fendara.ziv.gossip.play.model.OrderDetailModel;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity;
import com.fendara.ziv.gossip.play.order.PlaceOrderActivity;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.user.login.first.LoginShowPicActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.profit.UserProfitActivity;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;
import com.fendara.ziv.gossip.user.sign.SignDialog;
import com.fendara.ziv.play.wxapi.model.ShareDataModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import javax.inject.Inject;

public class WebActivity extends AppActivity<WebContract.Presenter> implements WebContract.View{

    /**
     * Bridge-capable WebView; every handler in registerFunction is registered on it, and
     * shareSuccess calls back into the page through it.
     */
    @BindView(R.id.web_bridge)
    BridgeWebView webView;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown while a page loads, from onPageStarted until onPageFinished.
     */
    @BindView(R.id.v_loading)
    View vLoading;

    @Inject
    WebPresenter webPresenter;
    @Inject
    AppViewModel viewModel;

    /**
     * url is edited in place after the extras are read: initViewEvent appends the token and a
     * subclass may add more in loadUrl, so it holds the final address only once loading starts.
     */
    protected String title, url;
    protected boolean need_token, hasToolbar;
    /**
     * Set by handlers that open another screen; onStart reloads the page once when it is true and
     * then clears it.
     */
    protected boolean needRefresh = false;
    private boolean isFirst = true;

    /**
     * 启动WebActivity
     * @param context
     * @param url
     */
    public static void start(Context context, String url) {
        // Two-argument form: no title, token added, toolbar hidden.
        start(context, null, url, true, false);
    }

    /**
     * 启动WebActivity
     * @param context
     * @param title
     * @param url
     */
    public static void start(Context context, String title, String url) {
        // Three-argument form: token added, and the toolbar shown with the given title.
        start(context, title, url, true, true);
    }

    /**
     * The extra keys here must match the ones read in initParams.
     */
    public static void start(Context context, String title, String url, boolean need_token, boolean hasToolbar) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        starter.putExtra("need_token", need_token);
        starter.putExtra("hasToolbar", hasToolbar);
        context.startActivity(starter);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_app_common_web;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // getString with a default also maps an explicitly null title, which the two-argument
        // start sends, to the empty string, so initViewEvent skips setting the toolbar text.
        title = bundle.getString("title", "");
        url = bundle.getString("url", "");
        // Both flags default to true when the extra is absent, so an intent built without them
        // gets a token and a toolbar.
        need_token = bundle.getBoolean("need_token", true);
        hasToolbar = bundle.getBoolean("hasToolbar", true);
    }

    @Override
    protected boolean isLogin() {
        return true;
    }

    @Override
    protected WebContract.Presenter initPresenter() {
        // Attaches this view before handing the presenter to the base class; webPresenter has to
        // be injected by then.
        webPresenter.attachView(this);
        return webPresenter;
    }

    @Override
    protected void initViewAndData() {
        // Sets webPresenter and viewModel; the bridge handlers and initViewEvent read viewModel,
        // so this must happen before any of them run.
        AppInject.getAppComponent().inject(this);

        webView.setWebChromeClient(new WebChromeClient());
        // BridgeWebViewClient is given the WebView so it can route bridge messages to it; the
        // overrides call super first to keep that behaviour and only toggle the loading view.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                vLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                vLoading.setVisibility(View.GONE);
            }

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//js和android交互，必须设置为true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        webSettings.setLoadWithOverviewMode(true);//屏幕适配
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        // setMixedContentMode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许http与https混合使用（兼容模式：http 图片可加载，http 脚本不加载）
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        registerFunction();
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        // When no title was passed, the toolbar title keeps its layout text.
        if(!TextUtils.isEmpty(title)) {
            tvToolbarTitle.setText(title);
        }

        if(hasToolbar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        // The token is added only when requested and a self user record exists; for example, url
        // "page.html" with token "abc" becomes "page.html?access_token=abc".
        if(need_token && viewModel.getSelfUserData() != null) {
            String token = Objects.requireNonNull(viewModel.getSelfUserData()).getToken();
            url += "?access_token=" + token;
        }

        // Loading goes through the overridable loadUrl so a subclass can change url last, as
        // PlayerWebActivity does when it appends user_id after the token.
        loadUrl();

        // The refresh flag is left cleared after the first load, so only a handler that later
        // leaves this screen can trigger a reload in onStart.
        needRefresh = false;
    }

    /**
     * Loads url as it stands; subclasses override this to adjust url and then call super.
     */
    protected void loadUrl() {
        webView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads once when a handler flagged the trip away, then clears the flag so later starts
        // do not reload; the null check covers a start before the view is bound.
        if(webView != null && needRefresh) {
            webView.reload();
            needRefresh = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_toolbar_go_back})
    void onClickBack(View view) {
        finish();
    }

    /**
     * Each name is what the page's JavaScript calls through the bridge. data is the string the
     * page sends and function is the reply callback, which only the presenter-backed handlers pass
     * on. Handlers that start another screen and set needRefresh do so after starting it, so the
     * page reloads in onStart when the user returns.
     */
    private void registerFunction() {
        //查看用户主页
        webView.registerHandler("checkUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data is handed unchanged to PersonPageActivity.
                PersonPageActivity.start(getContext(), data);
            }
        });
        webView.registerHandler("getRechargeValue", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        //用户信息弹窗
        webView.registerHandler("openMemberWindow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The presenter-backed handlers pass both data and the reply callback on, so any
                // answer to the page comes from WebPresenter.
                presenter.showUserDialog(data, function);
            }
        });

        //获取Token
        webView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


                presenter.getToken(data, function);
            }
        });

        //分享到QQ
        webView.registerHandler("shareToQQ", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        
        //分享到微信好友
        webView.registerHandler("shareToWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                presenter.shareToWechat(data, function);
            }
        });

        //分享到微信朋友圈
        webView.registerHandler("shareToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                presenter.shareToTimeLine(data, function);
            }
        });

        //打开订单详情
        webView.registerHandler("orderCenterDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                // data must be JSON matching OrderDetailModel; only its id is used here, while
                // orderAgain uses game_auth_id from the same model.
                OrderDetailModel detailData = gson.fromJson(data, OrderDetailModel.class);
                OrderDetailActivity.start(WebActivity.this, detailData.getId(), false);
            }
        });

        //再来一单
        webView.registerHandler("orderAgain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                OrderDetailModel detailData = gson.fromJson(data, OrderDetailModel.class);
                PlaceOrderActivity.start(WebActivity.this, detailData.getGame_auth_id());
            }
        });

//      <<<<<<<<<<<<------分享页面----->>>>>>>>>>>>>>

        //data为"前缀,Base64图片数据"，解码后以图片分享给微信好友
        webView.registerHandler("doShareTask", new BridgeHandler() {
            @Override

            public void handler(String data, CallBackFunction function) {
                // Returns silently, with no reply to the page, on empty data or on data without a
                // comma.
                if(TextUtils.isEmpty(data)) {
                    return;
                }
                // Only the second comma-separated part is decoded; for "head,body", imageDatas[1]
                // is "body", and any further parts are ignored.
                String[] imageDatas = data.split(",");
                if(imageDatas.length < 2) {
                    return;
                }
                byte[] imageBytes = Base64.decodeFast(imageDatas[1]);
                // The WeChat check runs before the bitmap is decoded, so no image is built when
                // the app is missing; the user gets a toast instead.
                IWXAPI iwxapi =  WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER");
                if(!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(getContext(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                WXImageObject mWXImageObject = new WXImageObject(bitmap);
                final WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = mWXImageObject;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img";
                req.message = msg;
                // WXSceneSession sends the image to a chat rather than to the timeline.
                req.scene =  SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }
        });

//        回调项目

        webView.registerHandler("certPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Skips the binding screen when the user already has a non-blank bound phone; no
                // refresh is scheduled in that case.
                if(!TextUtils.isEmpty(viewModel.getSelfUserData().getBind_phone().trim())) {
                    return;
                }
                BindPhoneActivity.start(WebActivity.this);
                needRefresh = true;
            }
        });

        webView.registerHandler("realNameCertification", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CertificationActivity.start(WebActivity.this);
                needRefresh = true;
            }
        });

        webView.registerHandler("certGame", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // certGame and certEdit both open PersonAuthActivity: certGame passes game_id with
                // true, certEdit passes auth_id with false, and a null parse result stops either
                // handler.
                JSONObject jsonObject = JSONObject.parseObject(data);
                if(jsonObject == null) {
                    return;
                }
                Integer gameId = jsonObject.getInteger("game_id");
                PersonAuthActivity.start(WebActivity.this, gameId, true);
            }
        });

        webView.registerHandler("certEdit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                if(jsonObject == null) {
                    return;
                }
                Integer auth_id = jsonObject.getInteger("auth_id");
                PersonAuthActivity.start(WebActivity.this, auth_id, false);
            }
        });

        webView.registerHandler("certNewUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens another WebActivity through the two-argument start, so the new page gets
                // the token and no toolbar.
                WebActivity.start(getContext(), "https://app.example/h5/index.html#/newUser");
                needRefresh = true;
            }
        });

        webView.registerHandler("payeeDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserProfitActivity.start(WebActivity.this);
                needRefresh = true;
            }
        });

        webView.registerHandler("doAuthWechat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Dialog handlers reload the web view from their success listener instead of using
                // needRefresh, since the page stays behind a dialog; the null check guards a
                // callback that arrives after the view is gone.
                BindWXDialog dialog = BindWXDialog.newInstance();
                dialog.setSuccessListener(new BindWXDialog.BindSuccessListener() {
                    @Override
                    public void success() {
                        if(webView != null) {
                            webView.reload();
                        }
                    }
                });
                showDialog(dialog);
            }
        });

        webView.registerHandler("doNewUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LoginShowPicActivity.start(WebActivity.this, 1);
                needRefresh = true;
            }
        });

        //房间页面。
        webView.registerHandler("goRoom", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data is passed unchanged to RoomHelper.gotoRoom together with the literal 1.
                RoomHelper.gotoRoom(WebActivity.this, data,1);
                needRefresh = true;
            }
        });

        //动态页面。
        webView.registerHandler("goDynamic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HomeActivity.start(WebActivity.this);
            }
        });

        //个人中心-访客列表
        webView.registerHandler("goVisitor", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                PersonListActivity.start(WebActivity.this, 3);
                needRefresh = true;
            }
        });

        //商城页面
        webView.registerHandler("goMarket", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MallActivity.start(WebActivity.this);
                needRefresh = true;
            }
        });

        //充值页面
        webView.registerHandler("goRecharge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                RechargeActivity.start(WebActivity.this);
                needRefresh = true;
            }
        });

        //签到弹窗。
        webView.registerHandler("goSign", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SignDialog dialog = SignDialog.newInstance();
                dialog.setSuccessListener(new SignDialog.SignSuccessListener() {
                    @Override
                    public void signSuccess() {
                        if(webView != null) {
                            webView.reload();
                        }
                    }
                });
                showDialog(dialog);
            }
        });

        //关闭当前的网页吧。
        webView.registerHandler("closePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes this screen; the page gets no reply.
                finish();
            }
        });
    }

    /**
     * Answers a completed share by calling the page's shareBack handler with the model as JSON,
     * its desc set to "succeed"; a null model sends nothing, and the page's reply is ignored.
     */
    @Override
    public void shareSuccess(ShareDataModel shareData) {
        if(shareData == null) {
            return;
        }
        shareData.setDesc("succeed");
        String shareBackData = new Gson().toJson(shareData);
        webView.callHandler("shareBack", shareBackData,
                new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null && isFirst) {
            isFirst = false;
        }
    }

    //处理回退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps within the WebView and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // goBack is asynchronous, so the page before is read from the history instead.
            WebBackForwardList history = webView.copyBackForwardList();
            int index = history.getCurrentIndex();
            //上一页地址与当前相同时再回退一次
            if(index >= 2 && history.getItemAtIndex(index - 1).getUrl().equals(webView.getUrl())) {
                webView.goBackOrForward(-2);
            } else {
                webView.goBack();
            }
            return true;
        }
        // Without page history the activity finishes, and the key is still passed to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
