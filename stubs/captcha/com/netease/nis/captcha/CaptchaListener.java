// Stand-in for NetEase captcha's listener (com.netease.nis.captcha, SDK not served). Callbacks run
// on the main thread.
package com.netease.nis.captcha;

public interface CaptchaListener {
    /** The captcha is shown. */
    void onReady();

    /** A verification has ended; validate is the token for the server, empty when it failed. */
    void onValidate(String result, String validate, String message);

    /** The captcha window is closed. */
    void onClose();

    void onError(String message);

    void onCancel();
}
