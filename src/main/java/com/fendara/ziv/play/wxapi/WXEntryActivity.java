/*
 * Receives WeChat SDK callbacks for login and share requests and relays each result on the
 * app-wide RxBus as a WeiXin event, then closes. The activity takes the shared IWXAPI from the app
 * component and hands every incoming intent to it. The SDK then calls back onReq or onResp on this
 * same object.
 */
package com.fendara.ziv.play.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.play.wxapi.bean.WeiXin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = AppInject.getAppComponent().getIWXAPI();
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current, so the SDK parses the new callback
        // rather than the one that first launched the activity.
        setIntent(intent);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // share result: type 2 carries the error text
            WeiXin weiXin = new WeiXin(2, baseResp.errCode, baseResp.errStr);
            RxBus.getInstance().post(weiXin);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // login result: type 1 carries the auth code
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            WeiXin weiXin = new WeiXin(1, authResp.errCode, authResp.code);
            RxBus.getInstance().post(weiXin);
        }
        // Runs for every response type, including ones matching neither branch, so the activity
        // closes after any response.
        finish();
    }

}
