/*
 * Read-only record with no setters or constructor, so its values can only be filled in at field
 * level from outside, for example by a JSON library matching the snake_case names.
 */
package com.fendara.ziv.gossip.message.dyn;

/**
 * One interaction message (a comment or reply on the user's moments).
 */
public class DynamicMsgModel {
    private int id;
    private int moments_id;
    private int comment_id;
    private int m_user_id;
    private String head_portrait;
    private String nickname;
    /**
     * is_follow is an int flag, not a boolean. type is an int code, and created_at stays an
     * unparsed string.
     */
    private int is_follow;
    private int type;
    private String content;
    private String created_at;

    public int getId() {
        return id;
    }

    public int getMoments_id() {
        return moments_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public int getM_user_id() {
        return m_user_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
