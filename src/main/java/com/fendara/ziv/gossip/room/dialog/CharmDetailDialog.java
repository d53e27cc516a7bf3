/*
 * Shows a ranking web page for one room seat inside a centred dialog, using a bridge-enabled
 * WebView. newInstance stores roomId and seatId as arguments, onCreate reads them back, and
 * initViewAndData puts them into the page address together with the locally stored access token.
 * The page calls back into the app through two named bridge handlers. One closes the dialog. The
 * other opens a user dialog whose gift action closes this dialog and passes the chosen seat to the
 * listener set through setOnChoseClickListener.
 */
package com.fendara.ziv.gossip.room.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fendara.commutils.FragmentHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.dialog.AppDialog;
import com.fendara.ziv.gossip.app.dialog.UserDialog;
import com.fendara.ziv.gossip.room.model.SeatModel;
import com.orhanobut.logger.Logger;

/**
 * 魅力榜详情
 * Dialog
 */
public class CharmDetailDialog extends AppDialog {

    /**
     * Without arguments these keep their defaults, null and 0, and those defaults then go into the
     * page address as "null" and "0".
     */
    private String roomId;
    private int seatId;

    @BindView(R.id.webView)
    BridgeWebView webView;

    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated by
     * the system. The keys must match the ones read in onCreate.
     */
    public static CharmDetailDialog newInstance(String roomId, int seatId) {
        CharmDetailDialog dialog = new CharmDetailDialog();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putInt("seatId", seatId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected ViewGroup setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.dialog_room_charm_detail, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            seatId = getArguments().getInt("seatId");
        }
        // The style is set in onCreate because a DialogFragment style only takes effect when it is
        // set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window spans the screen width and takes its height from the page content.
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    protected void initViewAndData(ViewGroup rootView) {
        super.initViewAndData(rootView);

        // A plain WebChromeClient makes the WebView handle the page's JavaScript alerts and
        // similar browser calls. Without a client, those calls are ignored.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //是否将网页总是打开到window当中去
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //因为很多JS将 DOM 存放在 DOM 存储中而不是 cookies 中，因此很多 WebView 的用法对本 API 有要求。
        // 如果使用 WebView.loadDataWithBaseURL() 加载数据，那还要注意其 baseURL 参数的值不能是空值（null）。否则就无法使用 DOM storage。
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Every open loads the page from the network and skips the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode only exists from API 21. Compatibility mode lets an HTTPS page
            // load some HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 兼容模式
        }

        // The handlers are registered before loadUrl so they already exist when the page first
        // calls them.
        registerFunction();

        // The token is read again each time the dialog opens. For example, roomId "88" and seatId
        // 2 end the address with "&room_id=88&seat_id=2".
        String token = AppInject.getAppComponent().getLocalRepository().getToken();
        String url = "https://h5.app.example/h5/index.html#/pk/charmList?access_token="
                + token + "&room_id=" + roomId + "&seat_id=" + seatId;
        webView.loadUrl(url);
        // The logged address has its token value replaced by three asterisks.
        Logger.e("详细地址: " + url.replace("access_token=" + token, "access_token=***"));
    }

    /**
     * The page calls these handlers by their string names, so renaming either one breaks the
     * matching page action. Neither handler calls the CallBackFunction, so the page gets no reply.
     */
    private void registerFunction() {
        webView.registerHandler("closePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // dismissAllowingStateLoss lets the close go through even after the fragment state
                // has been saved.
                dismissAllowingStateLoss();
            }
        });

        webView.registerHandler("checkUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge payload string is passed unchanged as the first UserDialog argument,
                // together with this dialog's room id.
                UserDialog dialog = UserDialog.newInstance(data, roomId);
                dialog.setOnClickListener(new UserDialog.OnClickListenerAdapter() {
                    @Override
                    public void onGift(SeatModel seatModel) {
                        // This dialog is dismissed before the seat is passed on. When no listener
                        // was set, the gift action only closes the dialog.
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onClickGift(seatModel);
                        }
                    }
                });
                // The child fragment manager makes the user dialog a child of this dialog.
                FragmentHelper.showDialog(dialog, getChildFragmentManager());
            }
        });
    }

    @OnClick(R.id.iv_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    private OnClickGiftListener listener;

    /**
     * There is only one receiver, so a later call replaces the earlier one.
     */
    public void setOnChoseClickListener(OnClickGiftListener listener) {
        this.listener = listener;
    }

    public interface OnClickGiftListener {
        void onClickGift(SeatModel seatModel);
    }
}
