/*
 * Mutable holder for a user's balances and a set of int switches, filled through its setters and
 * read through its getters, with no checks and no derived values. GetCurrencyTask and
 * GetFunDisplayTask both emit this type, so a field added here shows up in both results. Accessor
 * names copy the underscored field names, so renaming a field also renames its getter and setter.
 */
package com.fendara.ziv.gossip.user.data;

public class CurrencyModel {

    private int diamonds;
    private int gold;
    /**
     * money is a String while diamonds and gold are ints, so no arithmetic or rounding is done on
     * it here.
     */
    private String money;
    /**
     * exchange_open and withdrawal_open are plain ints with no range enforced in this class.
     */
    private int exchange_open;
    private int withdrawal_open;
    private int send_open; //是否能赠送砖石，1：可以，0：不可以
    private int password_verify;//体现密码验证, 0: 不需要验证, 1: 需要验证

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getExchange_open() {
        return exchange_open;
    }

    public void setExchange_open(int exchange_open) {
        this.exchange_open = exchange_open;
    }

    public int getWithdrawal_open() {
        return withdrawal_open;
    }

    public void setWithdrawal_open(int withdrawal_open) {
        this.withdrawal_open = withdrawal_open;
    }

    public int getSend_open() {
        return send_open;
    }

    public void setSend_open(int send_open) {
        this.send_open = send_open;
    }

    public int getPassword_verify() {
        return password_verify;
    }

    public void setPassword_verify(int password_verify) {
        this.password_verify = password_verify;
    }
}
