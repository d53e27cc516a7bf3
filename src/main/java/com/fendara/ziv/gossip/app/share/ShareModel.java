/*
 * Server response for sharing, mapped by Gson from the share_gold and share_url keys. If a key is
 * absent, shareGold stays 0 and shareUrl stays null.
 */
package com.fendara.ziv.gossip.app.share;

import com.google.gson.annotations.SerializedName;

public class ShareModel {

    @SerializedName("share_gold")
    private int shareGold;
    @SerializedName("share_url")
    private String shareUrl;

    public int getShareGold() {
        return shareGold;
    }

    public void setShareGold(int shareGold) {
        this.shareGold = shareGold;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
