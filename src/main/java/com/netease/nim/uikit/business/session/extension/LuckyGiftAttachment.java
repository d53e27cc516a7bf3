/*
 * Lucky-gift attachment whose code is fixed at 929, whatever the constructor receives. It carries
 * a list of multiplier entries, laid out as in the comment below.
 */
package com.netease.nim.uikit.business.session.extension;

import java.util.List;

//      msg_code: 929
//      times_info: [
//      {is_style: 0,   //0：普通样式 1：特殊样式
//        times: 5000,  //礼物乘数
//        num: 1},

public class LuckyGiftAttachment extends CustomAttachment {

    /**
     * Stays null until set, and Gson then omits times_info from the JSON.
     */
    private List<TimesInfoBean> times_info;

    public LuckyGiftAttachment(int msgCode) {
        super(929);
    }

    public List<TimesInfoBean> getTimes_info() {
        return times_info;
    }

    public void setTimes_info(List<TimesInfoBean> times_info) {
        this.times_info = times_info;
    }

    /**
     * Static nested class, so Gson can create entries without an outer LuckyGiftAttachment
     * instance. is_style, times and num map one-to-one to the JSON keys.
     */
    public static class TimesInfoBean {
        private int is_style;
        private int times;
        private int num;

        public int getIs_style() {
            return is_style;
        }

        public void setIs_style(int is_style) {
            this.is_style = is_style;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
