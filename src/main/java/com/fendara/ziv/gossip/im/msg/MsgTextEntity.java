/*
 * Room chat text attachment: the constructor fixes the attachment type through CustomAttachment
 * and sets the content. The sender's id, name, picture, head frame and levels are filled through
 * setters afterwards; until then the strings stay null and the levels stay 0.
 */
package com.fendara.ziv.gossip.im.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

/**
 * A text line of the room chat (code 49999, AttachmentType.ATTACHMENT_TYPE_TEXT_MSG), with the
 * sender's name, avatar, frame and levels.
 */
public class MsgTextEntity extends CustomAttachment {

    private String content;
    private String user_id;
    private String nickname;
    private String pic;
    private String head_frame_uri;
    /**
     * wealth_level and user_level are plain ints; no range is checked here.
     */
    private int wealth_level;
    private int user_level;

    public MsgTextEntity(String content) {
        // The type passed up to CustomAttachment is what marks this attachment as a room text
        // line.
        super(AttachmentType.ATTACHMENT_TYPE_TEXT_MSG);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public void setHead_frame_uri(String head_frame_uri) {
        this.head_frame_uri = head_frame_uri;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
