/*
 * Holds a person tag's content text and an is_select int, exposed through getters only.
 */
package com.fendara.ziv.gossip.user.data;

public class PersonTagModel {
    private String content;
    private int is_select;

    public String getContent() {
        return content;
    }

    public int getIs_select() {
        return is_select;
    }
}
