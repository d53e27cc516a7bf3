/*
 * Groups the data needed to play one gift: the GiftBean, a single PushBean and a list of
 * AllPushBean targets.
 */
package com.fendara.ziv.gossip.room.gift.bean;

import com.fendara.ziv.gossip.room.msg.GiftBean;

import java.util.List;

public class GiftPlayerBean {

    private PushBean pushEntity;
    private List<AllPushBean> entities;

    private GiftBean giftBean;

    /**
     * Only giftBean is set here; pushEntity and entities stay null until their setters are called.
     */
    public GiftPlayerBean(GiftBean giftBean) {
        this.giftBean = giftBean;

    }

    public List<AllPushBean> getEntities() {
        return entities;
    }

    public void setEntities(List<AllPushBean> entities) {
        this.entities = entities;
    }

    public PushBean getPushEntity() {
        return pushEntity;
    }

    public void setPushEntity(PushBean pushEntity) {
        this.pushEntity = pushEntity;
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }
}
