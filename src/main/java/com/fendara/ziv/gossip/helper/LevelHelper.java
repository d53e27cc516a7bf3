package com.fendara.ziv.gossip.helper;

import com.fendara.ziv.gossip.R;

/**
 * Level badges: the icon URL of a wealth, charm or growth level, and the room-chat bubble of a
 * wealth level.
 */
public class LevelHelper {

    private static final String LEVEL_ICON_URL = "https://storage.example/level/";

    public static String getWealthIcon(int level) {
        return LEVEL_ICON_URL + "wealth_" + level + ".png";
    }

    public static String getCharmIcon(int level) {
        return LEVEL_ICON_URL + "charm_" + level + ".png";
    }

    public static String getGrowIcon(int level) {
        return LEVEL_ICON_URL + "grow_" + level + ".png";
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
