// Stand-in for NetEase's captcha service (com.netease.nis.captcha.Captcha, SDK not served). The
// verification service can't be reached, so no puzzle is shown: validate() reports, on the main
// thread, onReady, then a passed verification to onValidate with a fresh token
// ("standin-<captchaId>-<random UUID>") as `validate`, then onClose.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {
    private static Captcha instance;
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    /** The configuration the next validate() uses. */
    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final CaptchaListener listener = config.listener;
        final String token = "standin-" + config.captchaId + "-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReady();
            listener.onValidate("true", token, "");
            listener.onClose();
        });
    }
}
