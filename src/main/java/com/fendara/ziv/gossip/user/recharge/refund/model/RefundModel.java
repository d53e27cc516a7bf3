/*
 * Gson data holder for a refund application: the custodian's identity, identity card images,
 * payout accounts, phone, SMS code and coin count. Annotated fields travel under the JSON keys in
 * @SerializedName, which differ from the Java names. Renaming such a field keeps the wire format,
 * but changing a key does not. Unannotated fields use their own names as keys.
 * RefundNumberFragment writes diamonds into the instance shared through the view model.
 */
package com.fendara.ziv.gossip.user.recharge.refund.model;

import com.google.gson.annotations.SerializedName;

public class RefundModel {

    @SerializedName("real_name")
    private String custodian_name;

    @SerializedName("identity_card")
    private String custodian_id;

    /**
     * The reverse-side image key maps to card_img_off and the front-side key to card_img_on, so
     * the on/off pair follows these keys.
     */
    @SerializedName("identity_rev_img")
    private String card_img_off;

    @SerializedName("identity_font_img")
    private String card_img_on;

    @SerializedName("alipay_card")
    private String zhf;

    @SerializedName("bank_number")
    private String bank_id;

    @SerializedName("open_bank")
    private String bank_name;

    @SerializedName("bank_branch")
    private String bank_location;

    @SerializedName("phone")
    private String custodian_phone;

    /**
     * No annotation, so Gson uses smsCode itself as the JSON key.
     */
    private String smsCode;

    /**
     * Held as the decimal string of the chosen coin count; RefundNumberFragment sets it to null
     * when the input is empty.
     */
    private String diamonds;

    private String id;//退币id
    /**
     * id and user_id have no accessors here, so only reflection, such as Gson's, reads or fills
     * them.
     */
    private String user_id;

    public String getCustodian_name() {
        return custodian_name;
    }

    public void setCustodian_name(String custodian_name) {
        this.custodian_name = custodian_name;
    }

    public String getCustodian_id() {
        return custodian_id;
    }

    public void setCustodian_id(String custodian_id) {
        this.custodian_id = custodian_id;
    }

    public String getCard_img_on() {
        return card_img_on;
    }

    public void setCard_img_on(String card_img_on) {
        this.card_img_on = card_img_on;
    }

    public String getCard_img_off() {
        return card_img_off;
    }

    public void setCard_img_off(String card_img_off) {
        this.card_img_off = card_img_off;
    }

    public String getZhf() {
        return zhf;
    }

    public void setZhf(String zhf) {
        this.zhf = zhf;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_location() {
        return bank_location;
    }

    public void setBank_location(String bank_location) {
        this.bank_location = bank_location;
    }

    public String getCustodian_phone() {
        return custodian_phone;
    }

    public void setCustodian_phone(String custodian_phone) {
        this.custodian_phone = custodian_phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }
}
