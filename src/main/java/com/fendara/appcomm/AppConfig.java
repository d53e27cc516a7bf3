package com.fendara.appcomm;

import android.os.Environment;

import com.fendara.appcomm.ann.PerApp;

import java.io.File;

/**
 * 应用配置
 */
@PerApp
public class AppConfig {

    /**
     * 渠道号
     */
    private String channel;

    /**
     * oaid
     */
    private String oaid;

    /**
     * 推送token
     */
    private String pushToken;

    /**
     * 设备标识
     */
    private String uuid;

    /**
     * 本地存储顶层文件夹
     */
    public static String APP_LOCALSTORE_KEY = "wanYouVoice";

    /**
     * 文件文件夹
     */
    public static String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_LOCALSTORE_KEY + File.separator;

    /**
     * 临时文件路径
     */
    public static String PATH_TEMP = BASE_PATH + "temp";

    /**
     * 图片下载路径
     */
    public static String IMG_DOWNLOAD_PATH = BASE_PATH + "download/image";

    /**
     * 是否存活
     */
    private boolean alive;

    /**
     * 服务时间
     */
    private long serviceTime;

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    private int channel_code;

    /**
     * Maps the channel name to its numeric code. Codes 8 and 16 are never returned. An unknown or
     * null channel keeps the default 1, the same code as CHANNEL_GF. Each equals is called on the
     * constant, so a null channel never throws.
     */
    public int getChannel_code() {
        // The field is rewritten on every call, so it holds only the most recent result and
        // nothing else in this class reads it.
        channel_code = 1;
        // These are separate ifs, not else-if. The channel constants are public and not final, so
        // if two ever held the same text, the later check would win.
        if (CHANNEL_GF.equals(channel)) {
            channel_code = 1;
        }
        if (CHANNEL_DY.equals(channel)) {
            channel_code = 2;
        }
        if (CHANNEL_KS.equals(channel)) {
            channel_code = 3;
        }
        if (CHANNEL_360.equals(channel)) {
            channel_code = 4;
        }
        if (CHANNEL_BI.equals(channel)) {
            channel_code = 5;
        }
        if (CHANNEL_OPPO.equals(channel)) {
            channel_code = 6;
        }
        if (CHANNEL_VIVO.equals(channel)) {
            channel_code = 7;
        }

        if (CHANNEL_HW.equals(channel)) {
            channel_code = 9;
        }
        if (CHANNEL_XM.equals(channel)) {
            channel_code = 10;
        }
        if (CHANNEL_BD.equals(channel)) {
            channel_code = 11;
        }
        if (CHANNEL_LX.equals(channel)) {
            channel_code = 12;
        }
        if (CHANNEL_TX.equals(channel)) {
            channel_code = 13;
        }
        if (CHANNEL_AL.equals(channel)) {
            channel_code = 14;
        }
        if (CHANNEL_MZ.equals(channel)) {
            channel_code = 15;
        }
        if (CHANNEL_MNQ.equals(channel)) {
            channel_code = 17;
        }

        return channel_code;
    }

    /**
     * 官方渠道
     */
    public static String CHANNEL_GF = "guanfang";

    /**
     * 抖音渠道
     */
    public static String CHANNEL_DY = "douyin";

    /**
     * 快手渠道
     */
    public static String CHANNEL_KS = "kuaishou";

    /**
     * 360渠道
     */
    public static String CHANNEL_360 = "sanliul";

    /**
     * B站渠道
     */
    public static String CHANNEL_BI = "bilibili";

    /**
     * OPPO渠道
     */
    public static String CHANNEL_OPPO = "oppo";

    /**
     * VIVO渠道
     */
    public static String CHANNEL_VIVO = "vivo";

    /**
     * 华为渠道
     */
    public static String CHANNEL_HW = "huawei";

    /**
     * 小米渠道
     */
    public static String CHANNEL_XM = "xiaomi";

    /**
     * 百度渠道
     */
    public static String CHANNEL_BD = "baidu";

    /**
     * 联想渠道
     */
    public static String CHANNEL_LX = "lianxiang";

    /**
     * 腾讯渠道
     */
    public static String CHANNEL_TX = "tenxun";

    /**
     * 豌豆荚渠道
     */
    public static String CHANNEL_AL = "wandoujia";

    /**
     * 魅族渠道
     */
    public static String CHANNEL_MZ = "meizu";

    /**
     * 模拟器渠道
     */
    public static String CHANNEL_MNQ = "moniqi";
}
