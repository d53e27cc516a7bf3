/*
 * Receives WeChat payment callbacks through the shared IWXAPI and broadcasts successful results on
 * RxBus. Incoming intents go to handleIntent, which calls onResp on this activity. Payment and
 * mini-program launch responses are then checked for success before the activity closes.
 */
package com.fendara.ziv.play.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.ziv.gossip.AppInject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Storing the new intent lets handleIntent read the latest callback when the activity is
        // reused.
        setIntent(intent);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX || resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            onWeiXinPayCallBack(resp);
        }
    }
    private void onWeiXinPayCallBack(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only ERR_OK is posted, and the raw BaseResp goes out, so subscribers see nothing for
            // failed or cancelled payments.
            RxBus.getInstance().post(resp);
        }
        finish();
    }
}
