/*
 * Data holder for the WeChat details that HttpHelper.getWeChatInfo delivers to its callback: an
 * info value, an unlock flag, a picture string, and a nested WeChatBean. It also declares an
 * UnLockBean holder. There is no logic beyond getters and setters.
 */
package com.netease.nim.uikit.business.session.data;

public class WeChatInfo {

    /**
     * Typed as Object, so any value shape can be held, and callers must cast it.
     */
    private Object wechat_info;
    /**
     * Plain int flag, 0 when never set.
     */
    private int wechat_is_unlock;
    private WeChatBean weChatBean;
    private String pic;

    public Object getWechat_info() {
        return wechat_info;
    }

    public void setWechat_info(Object wechat_info) {
        this.wechat_info = wechat_info;
    }

    public int getWechat_is_unlock() {
        return wechat_is_unlock;
    }

    public void setWechat_is_unlock(int wechat_is_unlock) {
        this.wechat_is_unlock = wechat_is_unlock;
    }

    public WeChatBean getWeChatBean() {
        return weChatBean;
    }

    public void setWeChatBean(WeChatBean weChatBean) {
        this.weChatBean = weChatBean;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Pairs a WeChat number with a QR code string.
     */
    public static class WeChatBean {

        private String wechat_num;
        private String wechat_qr_code;

        public String getWechat_num() {
            return wechat_num;
        }

        public void setWechat_num(String wechat_num) {
            this.wechat_num = wechat_num;
        }

        public String getWechat_qr_code() {
            return wechat_qr_code;
        }

        public void setWechat_qr_code(String wechat_qr_code) {
            this.wechat_qr_code = wechat_qr_code;
        }
    }

    /**
     * Pairs a long count with a WeChat number string; both are null or 0 until set.
     */
    public static class UnLockBean {

        private long unlock_diamonds;
        private String wechat_num;

        public long getUnlock_diamonds() {
            return unlock_diamonds;
        }

        public void setUnlock_diamonds(long unlock_diamonds) {
            this.unlock_diamonds = unlock_diamonds;
        }

        public String getWechat_num() {
            return wechat_num;
        }

        public void setWechat_num(String wechat_num) {
            this.wechat_num = wechat_num;
        }
    }
}
