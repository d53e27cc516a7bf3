/*
 * Plain data holder for an earnings account, with a getter and a setter for each field: two phone
 * numbers, bank and card details, two int flags and a diamond balance.
 */
package com.netease.nim.uikit.business.session.data;

public class EarningsAccountInfo {

    private String phone;
    private String bank;
    private String bank_number;
    private String alipay_card;
    /**
     * Both flags are ints, not booleans, and this class gives no meaning to their values.
     */
    private int is_set_password;
    private int is_verify;
    /**
     * The balance is a double, so fractional amounts are kept as they are.
     */
    private double diamonds;
    /**
     * real_phone is kept separate from phone; the class does not relate the two.
     */
    private String real_phone;

    public String getReal_phone() {
        return real_phone;
    }

    public void setReal_phone(String real_phone) {
        this.real_phone = real_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getAlipay_card() {
        return alipay_card;
    }

    public void setAlipay_card(String alipay_card) {
        this.alipay_card = alipay_card;
    }

    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public double getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(double diamonds) {
        this.diamonds = diamonds;
    }
}
