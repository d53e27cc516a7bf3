/*
 * Carries one comment on a moment: the ids of the comment, the moment and the two users, a type
 * code, the text, a like count and a time. It also holds nested user details, like state and a
 * list of RemindModel entries. The class has no logic: every getter returns the stored value or
 * reference as it is, so a null list or user object stays null for callers.
 * DynCommentConverter.converter fills it from the flat form, setting both user objects and the
 * like state but leaving c_like_num and inform unset.
 */
package com.fendara.ziv.gossip.dynamic.mode;

import java.util.List;

public class DynCommentModel {
    private int id;                 //评论id
    private int moments_id;         //主贴id
    private int comment_user_id;    //评论人id
    private int b_comment_user_id;  //楼层人id
    private int c_type;             //评论类型
    private String comment_content; //评论内容
    /**
     * Not filled by DynCommentConverter, so converted comments report 0.
     */
    private int c_like_num;         //评论点赞数
    private String created_at;      //时间

    /**
     * converter always sets both user objects, but a model built through the setters can still
     * hold null here.
     */
    private DynUserInfo comment_users;              //评论人用户详情
    private DynUserInfo b_comment_users;            //楼层人用户
    private DynLikeState moments_comment_like;      //评论人点赞信息

    /**
     * Only setInform fills this list; a converted comment leaves it null.
     */
    private List<RemindModel> inform;               //提醒信息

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

    public int getB_comment_user_id() {
        return b_comment_user_id;
    }

    public void setB_comment_user_id(int b_comment_user_id) {
        this.b_comment_user_id = b_comment_user_id;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public DynUserInfo getComment_users() {
        return comment_users;
    }

    public void setComment_users(DynUserInfo comment_users) {
        this.comment_users = comment_users;
    }

    public DynUserInfo getB_comment_users() {
        return b_comment_users;
    }

    public void setB_comment_users(DynUserInfo b_comment_users) {
        this.b_comment_users = b_comment_users;
    }

    public DynLikeState getMoments_comment_like() {
        return moments_comment_like;
    }

    public void setMoments_comment_like(DynLikeState moments_comment_like) {
        this.moments_comment_like = moments_comment_like;
    }

    public int getC_like_num() {
        return c_like_num;
    }

    public void setC_like_num(int c_like_num) {
        this.c_like_num = c_like_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<RemindModel> getInform() {
        return inform;
    }

    public void setInform(List<RemindModel> inform) {
        this.inform = inform;
    }
}
