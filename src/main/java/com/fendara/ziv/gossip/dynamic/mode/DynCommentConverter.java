/*
 * Holds a comment in flat form, with the user's nickname and picture as plain fields, and
 * converter() turns it into the nested DynCommentModel. The commenter's nickname and picture go
 * into a DynUserInfo set as comment_users. The b_comment nickname goes into a second DynUserInfo,
 * and create_time is copied to created_at. Each call builds fresh model, user and like objects.
 */
package com.fendara.ziv.gossip.dynamic.mode;

public class DynCommentConverter {
    private String b_comment_nickname;
    private int b_comment_user_id;
    private int c_type;
    private String comment_content;
    private String comment_nickname;
    private String comment_pic;
    private int comment_user_id;
    /**
     * Copied into DynCommentModel under the name created_at.
     */
    private String create_time;
    private int id;
    private int moments_id;

    /**
     * Values with no flat counterpart keep their defaults on the result: c_like_num is 0 and
     * inform stays null. moments_comment_like gets a newly built DynLikeState rather than null, so
     * callers can read it without a null check.
     */
    public DynCommentModel converter() {
        DynCommentModel model = new DynCommentModel();
        model.setId(id);
        model.setMoments_id(moments_id);
        model.setComment_user_id(comment_user_id);
        model.setB_comment_user_id(b_comment_user_id);
        model.setCreated_at(create_time);
        model.setC_type(c_type);
        model.setComment_content(comment_content);

        DynUserInfo comment_users = new DynUserInfo();
        comment_users.setNickname(comment_nickname);
        comment_users.setHead_portrait(comment_pic);
        model.setComment_users(comment_users);

        // Only the nickname is copied for this user; there is no picture field for it here, so its
        // head portrait is left unset.
        DynUserInfo b_comment_users = new DynUserInfo();
        b_comment_users.setNickname(b_comment_nickname);
        model.setB_comment_users(b_comment_users);

        model.setMoments_comment_like(new DynLikeState());
        return model;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoments_id() {
        return moments_id;
    }

    public void setMoments_id(int moments_id) {
        this.moments_id = moments_id;
    }

    public int getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(int comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_nickname() {
        return comment_nickname;
    }

    public void setComment_nickname(String comment_nickname) {
        this.comment_nickname = comment_nickname;
    }

    public String getComment_pic() {
        return comment_pic;
    }

    public void setComment_pic(String comment_pic) {
        this.comment_pic = comment_pic;
    }

    public int getB_comment_user_id() {
        return b_comment_user_id;
    }

    public void setB_comment_user_id(int b_comment_user_id) {
        this.b_comment_user_id = b_comment_user_id;
    }

    public String getB_comment_nickname() {
        return b_comment_nickname;
    }

    public void setB_comment_nickname(String b_comment_nickname) {
        this.b_comment_nickname = b_comment_nickname;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
