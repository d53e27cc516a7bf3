/*
 * Receives server-wide broadcast messages from the IM SDK through one shared instance. Each
 * non-empty content is parsed as JSON, and a parse failure is reported through BuglyHelper wrapped
 * in a RuntimeException. The raw content is logged for every non-empty message, whether or not
 * parsing succeeded.
 */
package com.fendara.ziv.gossip.im.observer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.orhanobut.logger.Logger;

/**
 * 全服广播
 */

public class BroadcastObserver implements Observer<BroadcastMessage> {

    private static BroadcastObserver instance = new BroadcastObserver();

    private Gson gson = new Gson();

    public static BroadcastObserver getInstance() {
        return instance;
    }

    @Override
    public void onEvent(BroadcastMessage broadcastMessage) {

        String messageContent = broadcastMessage.getContent();

        // Null or empty content returns before any parsing or logging.
        if(TextUtils.isEmpty(messageContent)){
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(messageContent);

            if(jsonObject != null){
                jsonObject.getIntValue("type");
            }

        }catch (Exception e){
            BuglyHelper.upException(new RuntimeException("IM json数据解析错误",e));
        }

        Logger.e("广播消息打印L : "+messageContent);

    }
}
