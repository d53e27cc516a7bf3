/*
 * Holds the content of one web-page share and can travel between components as a Parcelable or be
 * filled by Gson, where desc also accepts a content key. setTitleAndContent fills title and desc
 * with a randomly chosen matching pair of preset texts. WXHelper.shareWx later reads url, title,
 * desc, thumbData and session to build the WeChat request.
 */
package com.fendara.ziv.play.wxapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

public class ShareDataModel implements Parcelable {
    public static final String INTENT_EXTRA_SHARE_DATA_MODEL = "INTENT_EXTRA_SHARE_DATA_MODEL";
    private String url;
    private String logo;
    /**
     * Raw thumbnail bytes placed directly into the share message.
     */
    private byte[] thumbData;
    private String title;
    @SerializedName(value = "desc", alternate = {"content"})
    private String desc;
    /**
     * True targets a chat session and false the timeline, as read by WXHelper.
     */
    private boolean session;
    public ShareDataModel() {

    }

    protected ShareDataModel(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing only one side's
        // order corrupts every field after the change.
        url = in.readString();
        logo = in.readString();
        thumbData = in.createByteArray();
        title = in.readString();
        desc = in.readString();
        // The boolean travels as a single byte, with nonzero meaning true.
        session = in.readByte() != 0;
    }

    public static final Creator<ShareDataModel> CREATOR = new Creator<ShareDataModel>() {
        @Override
        public ShareDataModel createFromParcel(Parcel in) {
            return new ShareDataModel(in);
        }

        @Override
        public ShareDataModel[] newArray(int size) {
            return new ShareDataModel[size];
        }
    };

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public boolean isSession() {
        return session;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(logo);
        dest.writeByteArray(thumbData);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeByte((byte) (session ? 1 : 0));
    }

    /**
     * One index drives both lookups, so title and description always come from the same case; for
     * example, an index of 3 picks the fourth title and the fourth description, with the id placed
     * between the brackets.
     */
    public void setTitleAndContent(String name, String id) {
         // nextInt(6) yields 0 through 5, matching the six cases in both helpers, so calls from
         // here never reach their empty-string fallback.
         int random = new Random().nextInt(6);
         setTitle(getRandomTitle(random));
         setDesc(getRandomDesc(random, id));
    }

    private String getRandomDesc(int random, String name) {
        switch (random) {
            case 0:
                return "【"+name+"】这也太有意思了吧！";
            case 1:
                return "【"+name+"】带你走进Ta的直播间";
            case 2:
                return "我在点伴星球【"+name+"】，他们的才艺都好惊艳哦！";
            case 3:
                return "【"+name+"】正在直播中>>>";
            case 4:
                return "快点，我在【"+name+"】等你一起，快去约ta>>";
            case 5:
                return "嘻嘻，【"+name+"】的小姐姐小哥哥都好棒~";
        }
        return "";
    }

    private String getRandomTitle(int random) {
        switch (random) {
            case 0:
                return "一起来玩吧~";
            case 1:
                return "你想不到的惊喜都在这里！";
            case 2:
                return "等来等去，终于等到你啦~";
            case 3:
                return "我正在点伴星球发福利...";
            case 4:
                return "点伴星球，约玩邀请";
            case 5:
                return "邀你一起来搭讪";
        }
        return "";
    }
}
