/*
 * Turns the EarningsAPI endpoints for the wallet, payee binding, secondary password, transfer,
 * exchange, withdrawal and refund into Observables. Each method builds a fresh TreeMap of request
 * fields, passes it to ParameterSignUtil.signParameters and calls one EarningsAPI method. It then
 * composes result_data() when a typed model is returned, or result_result() when a NetResult is
 * returned, followed by io_main(). The injected api is the only state, so the calls are
 * independent of each other and of order.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.http.api.EarningsAPI;
import com.fendara.ziv.gossip.user.data.WalletIndex;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRateModel;
import com.fendara.ziv.gossip.user.recharge.refund.model.RefundRecordModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@PerApp
public class EarningsRepository {
    /**
     * The single dependency; every request in this class goes through it.
     */
    private EarningsAPI api;

    @Inject
    public EarningsRepository(EarningsAPI api) {
        this.api = api;
    }

    /**
     * 钱包主页
     *
     * @return
     */
    public Observable<WalletIndex> walletIndex() {
        // No request fields: the empty map still goes through signParameters, and the reply is
        // unwrapped into a WalletIndex.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.walletIndex(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 绑定收款信息
     *
     * @param alipayCard
     * @param alipayName
     * @param identityCard
     * @param bank
     * @param bankNumber
     * @param smsVerify
     * @return
     */
    public Observable<NetResult> bindPayee(String alipayCard,
                                           String alipayName,
                                           String identityCard,
                                           String bank,
                                           String bankBranch,
                                           String bankNumber,
                                           String smsVerify) {
        // All seven fields are sent together, so account and bank details are bound in one
        // request. With TreeMap ordering the keys iterate as alipay_card, alipay_name, bank,
        // bank_branch, bank_number, identity_card, sms_verify. A null argument is kept as a null
        // value.
        Map<String, Object> map = new TreeMap<>();
        map.put("alipay_card", alipayCard);
        map.put("alipay_name", alipayName);
        map.put("identity_card", identityCard);
        map.put("bank", bank);
        map.put("bank_branch", bankBranch);
        map.put("bank_number", bankNumber);
        map.put("sms_verify", smsVerify);
        // signParameters runs after the last put, so it sees every field of the request.
        ParameterSignUtil.signParameters(map);
        return api.bindPayee(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 编辑银行卡
     *
     * @param bankBranch
     * @param smsVerify
     * @return
     */
    public Observable<NetResult> editBank(String bankBranch, String smsVerify) {
        // Only bank_branch and sms_verify are sent; bank_number is not part of this request.
        Map<String, Object> map = new TreeMap<>();
        map.put("bank_branch", bankBranch);
        map.put("sms_verify", smsVerify);
        ParameterSignUtil.signParameters(map);
        return api.editBank(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 编辑支付宝
     *
     * @param bankNumber
     * @param smsVerify
     * @return
     */
    public Observable<NetResult> editAlipayAccount(String bankNumber, String smsVerify) {
        // The bankNumber argument is sent under the alipay_card key, so the value put here is what
        // reaches the API as alipay_card.
        Map<String, Object> map = new TreeMap<>();
        map.put("alipay_card", bankNumber);
        map.put("sms_verify", smsVerify);
        ParameterSignUtil.signParameters(map);
        return api.editAli(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 设置二级密码
     *
     * @return
     */
    public Observable<NetResult> setSecurePwd(String password, String smsVerify) {
        // Sends the same two fields as editSecurePwd; the two methods differ only in which
        // EarningsAPI call receives the map.
        Map<String, Object> map = new TreeMap<>();
        map.put("password", password);
        map.put("sms_verify", smsVerify);
        ParameterSignUtil.signParameters(map);
        return api.setSecurePwd(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 修改二级密码
     *
     * @param password
     * @param smsVerify
     * @return
     */
    public Observable<NetResult> editSecurePwd(String password, String smsVerify) {
        Map<String, Object> map = new TreeMap<>();
        map.put("password", password);
        map.put("sms_verify", smsVerify);
        ParameterSignUtil.signParameters(map);
        return api.editSecurePwd(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 开关二级密码
     *
     * @return
     */
    public Observable<NetResult> turnSecondPassword(String password) {
        // Only password is sent, with no sms_verify, unlike setSecurePwd and editSecurePwd.
        Map<String, Object> map = new TreeMap<>();
        map.put("password", password);
        ParameterSignUtil.signParameters(map);
        return api.turnSecondPassword(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 申请提成
     *
     * @param uid
     * @param diamonds
     * @return
     */
    public Observable<NetResult> applySend(String uid, String diamonds, String password) {
        // uid, diamonds and password are sent as strings exactly as given; no parsing or range
        // check happens here.
        Map<String, Object> map = new TreeMap<>();
        map.put("uid", uid);
        map.put("diamonds", diamonds);
        map.put("password", password);
        ParameterSignUtil.signParameters(map);
        return api.applySend(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 申请兑换
     *
     * @param money
     * @param password
     * @return
     */
    public Observable<NetResult> exchange(String money, String password) {
        // money is a String, so its formatting, such as decimal places, is left to the caller.
        Map<String, Object> map = new TreeMap<>();
        map.put("money", money);
        map.put("password", password);
        ParameterSignUtil.signParameters(map);
        return api.applyExchange(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 申请提现
     *
     * @param amount
     * @param password
     * @return
     */
    public Observable<NetResult> withdraw(String amount, String password, int cheques) {
        // cheques is the one int field; amount and password are strings. TreeMap sorts the keys as
        // amount, cheques, password.
        Map<String, Object> map = new TreeMap<>();
        map.put("amount", amount);
        map.put("password", password);
        map.put("cheques", cheques);
        ParameterSignUtil.signParameters(map);
        return api.applyWithdraw(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * Sends eleven string fields in a single request. Nothing is validated here, so empty or null
     * values reach signParameters and the API unchanged.
     */
    public Observable<NetResult> refund(String realName,
                                        String identityCard,
                                        String identityFontImg,
                                        String identityRevImg,
                                        String alipayCard,
                                        String bankNumber,
                                        String openBank,
                                        String bankBranch,
                                        String phone,
                                        String diamonds,
                                        String code) {
        // With TreeMap ordering the keys iterate as alipay_card, bank_branch, bank_number, code,
        // diamonds, identity_card, identity_font_img, identity_rev_img, open_bank, phone,
        // real_name.
        Map<String, Object> map = new TreeMap<>();
        map.put("real_name", realName);
        map.put("identity_card", identityCard);
        map.put("identity_font_img", identityFontImg);
        map.put("identity_rev_img", identityRevImg);
        map.put("alipay_card", alipayCard);
        map.put("bank_number", bankNumber);
        map.put("open_bank", openBank);
        map.put("bank_branch", bankBranch);
        map.put("phone", phone);
        map.put("diamonds", diamonds);
        map.put("code", code);
        ParameterSignUtil.signParameters(map);
        return api.refund(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 回馈比率
     *
     * @return
     */
    public Observable<RefundRateModel> getRefundRate() {
        // Empty request map; the reply is unwrapped into a RefundRateModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.getRefundRate(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 回馈列表
     *
     * @param page
     * @param rows
     * @return
     */
    public Observable<List<RefundRecordModel>> getRefundRecordList(int page, int rows) {
        // page and rows are passed as given, with no bounds check.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("rows", rows);
        ParameterSignUtil.signParameters(map);
        return api.getRefundRecordList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * No request fields; returns a list of RefundModel through result_data().
     */
    public Observable<List<RefundModel>> getBeforeRefund() {
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.getBeforeRefund(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }
}
