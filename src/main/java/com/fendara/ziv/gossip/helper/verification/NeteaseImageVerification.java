/*
 * Implements IImageVerification on the NetEase captcha SDK. It registers itself as the SDK's
 * CaptchaListener and translates the SDK callbacks into calls on the app's Listener.
 */
package com.fendara.ziv.gossip.helper.verification;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

public class NeteaseImageVerification implements CaptchaListener, IImageVerification {

    private Captcha captcha;
    private Context context;
    private Listener listener;

    public NeteaseImageVerification(Context context) {
        this.context = context;
        // init runs in the constructor, so validate can be called right after construction.
        init();
    }

    @Override
    public void init() {
        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(this)
                .build(context);
        captcha = Captcha.getInstance().init(config);
    }

    @Override
    public void validate() {
        captcha.validate();
    }

    @Override
    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Ready, close and cancel events are not forwarded, so the Listener hears nothing when the
     * user dismisses the captcha.
     */
    @Override
    public void onReady() {

    }

    @Override
    public void onValidate(String result, String validate, String message) {
        // If no Listener is set, the result is dropped.
        if (listener == null) return;
        // Success depends only on a non-empty validate token; a null or empty token gives
        // onValidateError whatever result holds.
        if (!TextUtils.isEmpty(validate)) {
            listener.onValidateOk(validate);
        } else {
            listener.onValidateError();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(String s) {
        if (listener == null) return;
        listener.onError(s);
    }

    @Override
    public void onCancel() {

    }
}
