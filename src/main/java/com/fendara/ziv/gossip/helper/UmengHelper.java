/*
 * Connects the app to Umeng analytics and push, with AppConfig as the shared store that receives
 * the OAID, device ID and push token. init configures the SDK, stores the device ID at once and
 * records the OAID when its callback arrives. initPush first seeds the token from saved
 * preferences, then registers for a fresh token and adds vendor push channels. upRegister and
 * upLogin send analytics events keyed by user ID. The static openPush and closePush toggle push
 * without needing an instance.
 */
package com.fendara.ziv.gossip.helper;

import android.content.Context;

import com.fendara.appcomm.AppConfig;
import com.fendara.commutils.AppUtils;
import com.fendara.ziv.gossip.receiver.UMengPushIntentService;
import com.orhanobut.logger.Logger;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengHelper {
    AppConfig config;
    Context context;
    /**
     * These channel suffixes are public constants and are not read anywhere in this class.
     */
    public static String CHANNEL_KS = "_kuaishou";
    public static String CHANNEL_DY = "_douyin";

    @Inject
    public UmengHelper(AppConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    public void init(){
        // Initialises the SDK with the app key, the channel from AppUtils, the phone device type
        // and the push secret; the analytics and push calls that follow come after it.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", AppUtils.getUmengChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The OAID arrives through this callback, possibly after init has returned, so config may
        // not have it right after init.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                Logger.e("OaidHelper oaid = " + s);
                config.setOaid(s);
            }
        });

        // Unlike the OAID, the device ID is written synchronously.
        config.setUuid(UTDevice.getUtdid(context));//设备ID
    }


    /**
     * Puts the real device ID and a fixed token "1234" into config without contacting the push
     * service.
     */
    public void loadTest(){
        config.setUuid(UTDevice.getUtdid(context));
        config.setPushToken("1234");
    }

    public void initPush(){
        // The saved token goes into config first, so a value exists before the asynchronous
        // registration replaces it; if registration fails, the saved value stays.
        config.setPushToken(SPDataHelper.getPushToken());
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.e("当前的deviceToken"+deviceToken);
                // The new token is persisted so that the next call to initPush can seed config
                // with it.
                SPDataHelper.setPushToken(deviceToken);
                config.setPushToken(deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Logger.e("当前的deviceToken"+s+" : "+s1);
            }
        });
        // Incoming push messages are routed to UMengPushIntentService.
        mPushAgent.setPushIntentServiceClass(UMengPushIntentService.class);
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setResourcePackageName("com.fendara.ziv.gossip");
        // 小米通道
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY",false);
        // OPPO通道
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // 华为通道
        HuaWeiRegister.register(context);
        //VIVO 没有参数
        VivoRegister.register(context);
    }

    /**
     * 用户注册事件
     * @param userid
     */
    public void upRegister(String userid){
        // Sends the "__register" event with a single "userid" attribute; upLogin does the same
        // with "__login".
        Map<String, String> map = new HashMap<>();
        map.put("userid",userid);
        MobclickAgent.onEvent(context,"__register",map);
    }

    /**
     * 用户登录事件
     * @param userid
     */
    public void upLogin(String userid) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        MobclickAgent.onEvent(context, "__login", map);
    }

    /**
     * Needs only a Context; the outcome of enabling is only logged.
     */
    public static void openPush(Context context){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Logger.e("UmengHelper  openPush onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.e("UmengHelper  openPush onFailure s="+s +" ,s1 ="+s1);
            }
        });
    }

    public static void closePush(Context context){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Logger.e("UmengHelper  closePush onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.e("UmengHelper  closePush onFailure s="+s+" ,s1 ="+s1 );
            }
        });
    }
}
