package com.fendara.ziv.gossip.room.gift.bean;

import androidx.annotation.DrawableRes;

/**
 * Name, avatar and avatar frame of one side of a gift, shown by GiftHeadView. The pictures are
 * handed to Glide as they are: a URL for the avatar, a resource id for the frame.
 */
public class GiftHeaderBean {

    private String name;
    private String headPic;
    private int headBackPic;

    public GiftHeaderBean(String name, String headPic, @DrawableRes int headBackPic) {
        this.name = name;
        this.headPic = headPic;
        this.headBackPic = headBackPic;
    }

    public String getName() {
        return name;
    }

    public Object getHeadPic() {
        return headPic;
    }

    public Object getHeadBackPic() {
        return headBackPic;
    }
}
