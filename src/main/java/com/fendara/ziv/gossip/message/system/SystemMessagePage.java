package com.fendara.ziv.gossip.message.system;

import java.util.List;

/**
 * One page of system notices; data goes to the list.
 */
public class SystemMessagePage {
    private List<SystemMessageModel> data;

    public List<SystemMessageModel> getData() {
        return data;
    }
}
