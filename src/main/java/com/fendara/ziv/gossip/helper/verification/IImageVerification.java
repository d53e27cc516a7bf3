/*
 * Abstraction over an image captcha. init prepares the challenge, validate shows it, and
 * setListener receives one of three outcomes: success with a result string, a failed validation,
 * or an error message.
 */
package com.fendara.ziv.gossip.helper.verification;

public interface IImageVerification {

    public interface Listener {

        /**
         * 校验成功
         *
         * @param result
         *            返回的结果
         */
        public void onValidateOk(String result);

        /**
         * 验证错误
         */
        public void onValidateError();


        /**
         * 出现错误
         *
         * @param s 错误内容
         */
        public void onError(String s);
    }

    void init();

    void validate();

    void setListener(Listener listener);

}
