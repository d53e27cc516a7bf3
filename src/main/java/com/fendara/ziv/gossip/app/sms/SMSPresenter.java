/*
 * Requests an SMS verification code in two stages. The user must first pass an image verification
 * check, and the captcha it returns is attached to the request before the SMS task runs. A
 * successful reply tells the view to start its countdown button, while request errors go to the
 * base presenter's shared exception handling.
 */
package com.fendara.ziv.gossip.app.sms;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.ziv.gossip.base.presenter.AppPresenter;
import com.fendara.ziv.gossip.domain.SMSTask;
import com.fendara.ziv.gossip.helper.BuglyHelper;
import com.fendara.ziv.gossip.helper.verification.IImageVerification;
import com.fendara.ziv.gossip.helper.verification.NeteaseImageVerification;

import javax.inject.Inject;

public class SMSPresenter extends AppPresenter<SMSContract.View> implements SMSContract.Presenter {

    private SMSTask smsTask;

    @Inject
    public SMSPresenter(SMSTask smsTask) {
        this.smsTask = smsTask;
    }

    @Override
    public void onGetImageCode(String phone, String smsType) {
        try {
            // An IllegalArgumentException from building the request or starting verification is
            // shown as a toast instead.
            SMSTask.RequestValues requestValues = new SMSTask.RequestValues(phone, smsType);
            imageVerification(requestValues);
        } catch (IllegalArgumentException exception) {
            mView.showToast(exception.getMessage());
        }
    }

    private void executeSMSTask(SMSTask.RequestValues requestValues) {
        // The observer is registered with getDisposable(), so this subscription is held with the
        // presenter's other subscriptions.
        smsTask.execute(requestValues, new DefObserver<NetResult>(getDisposable()){

            @Override
            public void onNext(NetResult result) {
                mView.startClockBtn();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleException(e);
            }

        });
    }

    private void imageVerification(SMSTask.RequestValues requestValues) {

        NeteaseImageVerification imageVerification = new NeteaseImageVerification(mView.getContext());
        imageVerification.setListener(new IImageVerification.Listener() {
            @Override
            public void onError(String error) {
                BuglyHelper.upException(new RuntimeException(error));
            }

            @Override
            public void onValidateOk(String captcha) {
                // The captcha must be set before the SMS task runs, because this same request
                // object is the one passed on.
                requestValues.setCaptcha(captcha);
                executeSMSTask(requestValues);
            }

            @Override
            public void onValidateError() {

            }
        });
        imageVerification.validate();

    }

}
