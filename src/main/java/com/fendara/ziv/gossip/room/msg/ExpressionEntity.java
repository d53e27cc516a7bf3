/*
 * Attachment with code 59999 that keeps its fields directly on itself rather than in a body
 * object, unlike most entities here. It holds an expression id and type, a count, and the sender's
 * avatar, nickname, frame URI and four level values. Every field is a plain getter/setter pair
 * with no checks.
 */
package com.fendara.ziv.gossip.room.msg;

import com.netease.nim.uikit.business.session.extension.CustomAttachment;

public class ExpressionEntity extends CustomAttachment {
    private int expressionId;

    /**
     * Two separate user identifiers. Neither setter fills the other, so a caller that sets only
     * one leaves the other null.
     */
    private String user_id; //用户ID
    private String uid;

    private String pic;//头像
    private String nickname;//昵称
    private String head_frame_uri;//头像框URI
    private int wealth_level;    //财富等级
    private int user_level;     //用户等级
    private int charm_level;    //魅力等级
    private int grow_level;     //用户成长
    /**
     * Defaults to 0, which is not EXPRESSION_TYPE_NUM, so an entity whose type was never set does
     * not carry that type.
     */
    private int expressionType;

    /**
     * Count stored as given. It defaults to 0 and this class does not tie it to expressionType.
     */
    private int  num;

    public int getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(int expressionType) {
        this.expressionType = expressionType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ExpressionEntity() {
        super(59999);
    }

    public int getExpressionId() {
        return expressionId;
    }

    public void setExpressionId(int expressionId) {
        this.expressionId = expressionId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getGrow_level() {
        return grow_level;
    }

    public void setGrow_level(int grow_level) {
        this.grow_level = grow_level;
    }

    /**
     * The only named value for expressionType declared in this class.
     */
    public static final int EXPRESSION_TYPE_NUM = 1;

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
