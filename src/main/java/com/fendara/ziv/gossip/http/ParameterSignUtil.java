/*
 * Adds the shared request fields and a signature to a caller's parameter map, changing the map in
 * place. The signed string follows the map's iteration order, which is why PlayRepository always
 * passes a TreeMap. An 8-character timestamp is signed. After signing, it is replaced by the full
 * timestamp and "sign" is added, so neither of those two values is covered by the signature.
 */
package com.fendara.ziv.gossip.http;

import android.os.Build;
import android.text.TextUtils;

import com.fendara.appcomm.AppConfig;
import com.fendara.commutils.MyStringUtil;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.helper.AESBase64EncodeUtil;

import java.util.Iterator;
import java.util.Map;

public class ParameterSignUtil {

    /**
     * 加签
     *
     * @param parameters 参数
     */
    public static void signParameters(Map<String, Object> parameters) {
        if (parameters == null) {
            return;
        }
        AppConfig appConfig = AppInject.getAppComponent().getAppConfig();
        // Uses the server time when it is positive, else device seconds. Example: "1234567890"
        // gives the signed value "123" + "67890" = "12367890".
        String timestamp = (appConfig.getServiceTime() <=0 ? System.currentTimeMillis() / 1000 : appConfig.getServiceTime()) + "";
        String timestamp12 = timestamp.substring(0, 3) + timestamp.substring(timestamp.length() - 5);
        String nonceStr = MyStringUtil.createRandomStr(16);
        String mobileType = android.os.Build.BRAND + Build.MODEL;
        parameters.put("version", "1.0.2");
        parameters.put("system_type", "1");
        parameters.put("mobile_type", mobileType);
        parameters.put("timestamp", timestamp12);
        parameters.put("nonce_str", nonceStr);
        parameters.put("i_mei", appConfig.getUuid());
        parameters.put("token", AppInject.getAppComponent().getLocalRepository().getToken());
        // Null values are removed so they neither appear as "key=null" in the signed string nor
        // stay in the map. This includes null tokens and null String arguments from callers.
        Iterator<Map.Entry<String, Object>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> item = iterator.next();
            if (item.getValue() == null) {
                iterator.remove();
            }
        }
        String signParams = "";
        // Joins the entries as key=value&key=value in the map's iteration order. With a TreeMap
        // that is ascending key order, so the same entries always produce the same string.
        for (Map.Entry<String, Object> param : parameters.entrySet()) {
            if (TextUtils.isEmpty(signParams)) {
                signParams = param.getKey() + "=" + param.getValue();
            } else {
                signParams += "&" + param.getKey() + "=" + param.getValue();
            }
        }
        String sign = AESBase64EncodeUtil.encode(signParams);
        // This runs after signing. The map then holds the full timestamp, while the signature was
        // computed over the 8-character form, and "sign" is never part of its own input.
        parameters.put("timestamp", timestamp);
        parameters.put("sign", sign);
    }

}
