package com.fendara.ziv.gossip.helper;

import android.text.TextUtils;

import com.fendara.ziv.gossip.R;

/**
 * Level badges: the icon URL of a wealth, charm or growth level, and the room-chat bubble of a
 * wealth level. The icons live on the image storage: the backend address setting (system property
 * "gossip.server", images under "img/") when set, else the app's storage host.
 */
public class LevelHelper {

    private static final String STORAGE_HOST = "https://storage.example/";

    public static String getWealthIcon(int level) {
        return levelIconUrl() + "wealth_" + level + ".png";
    }

    public static String getCharmIcon(int level) {
        return levelIconUrl() + "charm_" + level + ".png";
    }

    public static String getGrowIcon(int level) {
        return levelIconUrl() + "grow_" + level + ".png";
    }

    private static String levelIconUrl() {
        String server = System.getProperty("gossip.server");
        return (TextUtils.isEmpty(server) ? STORAGE_HOST : server + "img/") + "level/";
    }

    /** The background of a room chat message: richer senders get a brighter bubble. */
    public static int getMsgBgRes(int wealthLevel) {
        if (wealthLevel >= 30) {
            return R.drawable.room_msg_bg_level_high;
        } else if (wealthLevel >= 10) {
            return R.drawable.room_msg_bg_level_mid;
        }
        return R.drawable.room_msg_bg_level_low;
    }
}
