/*
 * Holds one gift entry for a treasure result and makes it Parcelable, so a list of entries can
 * travel in a Bundle. The Parcel constructor and writeToParcel must handle the six fields in the
 * same order and with the same types. CREATOR is what Parcel readers call to rebuild entries.
 */
package com.fendara.ziv.gossip.room.room.treasure;

import android.os.Parcel;
import android.os.Parcelable;

public class TreasureGiftModel implements Parcelable {
    private String eggs_name;
    private int gift_id;
    private String gift_url;
    private String gift_name;
    private int gift_diamonds;
    private int num;


    /**
     * Reads the fields in the order writeToParcel wrote them: string, int, string, string, int,
     * int. Changing the order on one side only would silently put values into the wrong fields.
     */
    protected TreasureGiftModel(Parcel in) {
        eggs_name = in.readString();
        gift_id = in.readInt();
        gift_url = in.readString();
        gift_name = in.readString();
        gift_diamonds = in.readInt();
        num = in.readInt();
    }

    /**
     * The fragment relies on this when getParcelableArrayList rebuilds its gift list. newArray
     * supplies a typed array of the requested size.
     */
    public static final Creator<TreasureGiftModel> CREATOR = new Creator<TreasureGiftModel>() {
        @Override
        public TreasureGiftModel createFromParcel(Parcel in) {
            return new TreasureGiftModel(in);
        }

        @Override
        public TreasureGiftModel[] newArray(int size) {
            return new TreasureGiftModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eggs_name);
        dest.writeInt(gift_id);
        dest.writeString(gift_url);
        dest.writeString(gift_name);
        dest.writeInt(gift_diamonds);
        dest.writeInt(num);
    }

    public String getEggs_name() {
        return eggs_name;
    }

    public void setEggs_name(String eggs_name) {
        this.eggs_name = eggs_name;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_diamonds() {
        return gift_diamonds;
    }

    public void setGift_diamonds(int gift_diamonds) {
        this.gift_diamonds = gift_diamonds;
    }

    /**
     * The adapter prints this value with an "x" prefix, so 3 is shown as "x3".
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
