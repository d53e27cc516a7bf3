package com.fendara.ziv.gossip.home.welcome;

/**
 * One room welcome text (api/welcome/welcomeList). is_action 1 marks the chosen one.
 */
public class WelcomeInfoModel {

    private String id;
    private String content;
    private int is_action;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getIs_action() {
        return is_action;
    }

    public void setIs_action(int is_action) {
        this.is_action = is_action;
    }
}
