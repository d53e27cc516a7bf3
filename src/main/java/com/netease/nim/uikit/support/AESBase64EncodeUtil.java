package com.netease.nim.uikit.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The red-packet request signature: AES (ECB, PKCS5 padding) of the parameter string, Base64
 * without line breaks. The 16-byte key is the build's signing setting, the system property
 * "gossip.sign.key" (the same one the app's request signing reads), with a placeholder where it is
 * unset.
 */
public class AESBase64EncodeUtil {

    private static final String KEY = System.getProperty("gossip.sign.key", "YOUR_SIGN_KEY_16");

    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("sign failed", e);
        }
    }
}
