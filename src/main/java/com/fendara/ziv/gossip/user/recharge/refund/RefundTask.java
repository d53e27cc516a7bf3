/*
 * Use case that submits a diamond refund: the request values carry custodian, card_img_on/off,
 * zhf, bank, phone, SMS code and amount fields, and buildUseCaseObservable hands them to
 * EarningsRepository.refund in a fixed order. RequestValues runs its checks on the eight text
 * fields, the phone and the SMS code when constructed. The diamond amount is not a constructor
 * argument; it is set afterwards through setDiamonds, as RefundPresenter does before executing.
 */
package com.fendara.ziv.gossip.user.recharge.refund;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.helper.ValidatorHelper;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.http.EarningsRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 钻石退款
 */
public class RefundTask extends UseCase<NetResult, RefundTask.RequestValues> {

    private EarningsRepository repository;

    @Inject
    public RefundTask(EarningsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RefundTask.RequestValues requestValues) {
        // Argument order differs from the constructor: diamonds sits between custodian_phone and
        // smsCode, so a new field must go where the repository signature expects it.
        return repository.refund(
                requestValues.getCustodian_name(),
                requestValues.getCustodian_id(),
                requestValues.getCard_img_on(),
                requestValues.getCard_img_off(),
                requestValues.getZhf(),
                requestValues.getBank_id(),
                requestValues.getBank_name(),
                requestValues.getBank_location(),
                requestValues.getCustodian_phone(),
                requestValues.getDiamonds(),
                requestValues.getSmsCode());
    }

    public final static class RequestValues implements UseCase.RequestValues {
        private String custodian_name;
        private String custodian_id;
        private String card_img_on;
        private String card_img_off;
        private String zhf;
        private String bank_id;
        private String bank_name;
        private String bank_location;
        private String custodian_phone;
        private String smsCode;
        /**
         * Not checked by the constructor and null until setDiamonds is called.
         */
        private String diamonds;


        /**
         * Fields are assigned first and the checks then run in field order; when one throws, no
         * instance is returned, which is how RefundPresenter detects bad input by catching
         * IllegalArgumentException.
         */
        public RequestValues(String custodian_name, String custodian_id, String card_img_on, String card_img_off,
                             String zhf, String bank_id, String bank_name, String bank_location,
                             String custodian_phone, String smsCode) {
            this.custodian_name = custodian_name;
            this.custodian_id = custodian_id;
            this.card_img_on = card_img_on;
            this.card_img_off = card_img_off;
            this.zhf = zhf;
            this.bank_id = bank_id;
            this.bank_name = bank_name;
            this.bank_location = bank_location;
            this.custodian_phone = custodian_phone;
            this.smsCode = smsCode;
            Preconditions.checkStringNotEmpty(custodian_name, "姓名不能为空，请检查");
            Preconditions.checkStringNotEmpty(custodian_id, "身份证号不能为空, 请检查");
            Preconditions.checkStringNotEmpty(card_img_on, "请上传身份证正面照");
            Preconditions.checkStringNotEmpty(card_img_off, "请上传身份证背面照");
            Preconditions.checkStringNotEmpty(zhf, "支付宝账号不能为空，请检查");
            Preconditions.checkStringNotEmpty(bank_id, "银行卡号错误，请检查");
            Preconditions.checkStringNotEmpty(bank_name, "开户行错误，请检查");
            Preconditions.checkStringNotEmpty(bank_location, "开户支行错误，请检查");
            // Phone and SMS code go through ValidatorHelper instead of the empty-string check used
            // above.
            ValidatorHelper.isPhone(custodian_phone);
            ValidatorHelper.isSMSCode(smsCode);
        }

        public String getCustodian_name() {
            return custodian_name;
        }

        public String getCustodian_id() {
            return custodian_id;
        }

        public String getCard_img_on() {
            return card_img_on;
        }

        public String getCard_img_off() {
            return card_img_off;
        }

        public String getZhf() {
            return zhf;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_location() {
            return bank_location;
        }

        public String getCustodian_phone() {
            return custodian_phone;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public String getDiamonds() {
            return diamonds;
        }

        /**
         * The only mutable field, so one validated instance can be reused as the amount changes.
         */
        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }
    }

}
