package com.fendara.ziv.gossip.home.flipped;

import java.util.List;

/**
 * The heartbeat list (api/home/heartbeatList): the users flipped, and the activity page a room
 * shows on entry.
 */
public class FlippedModel {

    private String into_room_url;
    private List<Bean> list;

    public String getInto_room_url() {
        return into_room_url;
    }

    public List<Bean> getList() {
        return list;
    }

    public static class Bean {
        private String user_id;
        private String nickname;
        private String head_portrait;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }
    }
}
