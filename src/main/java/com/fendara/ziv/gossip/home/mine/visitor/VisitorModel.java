/*
 * Extends UserModel with the visitor's message, which VisitorAdapter shows as the row description;
 * every other field comes from UserModel.
 */
package com.fendara.ziv.gossip.home.mine.visitor;

import com.fendara.ziv.gossip.data.user.UserModel;

public class VisitorModel extends UserModel {

    private String visitor_say;//拜访留言

    public String getVisitor_say() {
        return visitor_say;
    }

    public void setVisitor_say(String visitor_say) {
        this.visitor_say = visitor_say;
    }
}
