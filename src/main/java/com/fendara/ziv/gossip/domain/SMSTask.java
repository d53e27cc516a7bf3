/*
 * Requests an SMS code. RequestValues gathers a phone number, a type and an optional captcha.
 * buildUseCaseObservable hands all three to CommRepository.getSMSCode and exposes its NetResult
 * stream.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.data.comm.CommRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SMSTask extends UseCase<NetResult, SMSTask.RequestValues> {

    private CommRepository commRepository;


    @Inject
    public SMSTask(CommRepository commRepository) {
        this.commRepository = commRepository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RequestValues values) {
        return commRepository.getSMSCode(values.getPhone(), values.getCaptcha(), values.getType());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String phone;
        private String captcha;
        private String type;

        /**
         * Delegates with a null captcha, so the request starts without one until setCaptcha is
         * called.
         */
        public RequestValues(String phone, String type) {
            this(phone, type, null);
        }

        /**
         * The phone is passed to ValidatorHelper.isPhone and the type to
         * Preconditions.checkNotNull before any field is assigned. Both checks therefore run even
         * when this constructor is reached through the two-argument form.
         */
        public RequestValues(String phone, String type, String captcha) {
            ValidatorHelper.isPhone(phone);
            Preconditions.checkNotNull(type);
            this.phone = phone;
            this.type = type;
            this.captcha = captcha;
        }

        public String getPhone() {
            return phone;
        }

        public String getCaptcha() {
            return captcha;
        }

        public String getType() {
            return type;
        }

        /**
         * Captcha is the only mutable field: phone and type stay fixed, while a captcha can be
         * filled in afterwards on the same object.
         */
        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
