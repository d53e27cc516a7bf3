/*
 * Mutable snapshot of wallet state: a diamond count, a profit amount, two phone strings, several
 * int flags and a list of payout accounts. Each field is written only by its setter and read back
 * unchanged. No flag is derived from another field, so is_bind_phone is not tied to whether phone
 * or real_phone is set. account_list holds objects of the WalletAccount inner class declared
 * below.
 */
package com.fendara.ziv.gossip.user.data;

import java.util.List;

public class WalletIndex {
    private int diamonds;
    /**
     * is_bind_phone, is_set_password and is_bind_alipay are plain ints with no range enforced
     * here.
     */
    private int is_bind_phone;
    /**
     * profit is a double, so decimal amounts carry binary rounding, while diamonds stays an int
     * count.
     */
    private double profit;
    private String real_phone; //解密之后的手机号
    private String phone; //用来展示的
    private int is_set_password;
    private int is_bind_alipay;
    private int is_verify;  // 是否实名，实名是1，未验证是0
    /**
     * Null until setAccount_list is called; the list reference is stored as passed.
     */
    private List<WalletAccount> account_list;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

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

    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }

    public int getIs_bind_alipay() {
        return is_bind_alipay;
    }

    public void setIs_bind_alipay(int is_bind_alipay) {
        this.is_bind_alipay = is_bind_alipay;
    }

    public List<WalletAccount> getAccount_list() {
        return account_list;
    }

    public void setAccount_list(List<WalletAccount> account_list) {
        this.account_list = account_list;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    /**
     * Non-static inner class, so each WalletAccount needs an enclosing WalletIndex instance to be
     * created.
     */
    public class WalletAccount {

        /**
         * cheques is an int while cheques_number and cheques_name are Strings; none of them is
         * validated.
         */
        private int cheques;
        private String name;
        private String cheques_number;
        private String cheques_name;

        public int getCheques() {
            return cheques;
        }

        public void setCheques(int cheques) {
            this.cheques = cheques;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCheques_number() {
            return cheques_number;
        }

        public void setCheques_number(String cheques_number) {
            this.cheques_number = cheques_number;
        }

        public String getCheques_name() {
            return cheques_name;
        }

        public void setCheques_name(String cheques_name) {
            this.cheques_name = cheques_name;
        }
    }

}
