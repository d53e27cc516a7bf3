/*
 * Holds one square chat message. It is delivered over RxBus to the presenter and rendered by the
 * adapter, where getItemType picks both the routing and the row layout. The model is Parcelable.
 * writeToParcel writes uuid, then time, itemType and flag each behind a presence byte, then the
 * strings and userModel. The Parcel constructor reads in exactly that order, so any field added to
 * one side must be added at the same position on the other.
 */
package com.fendara.ziv.gossip.message.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.ziv.gossip.data.user.UserModel;

import io.realm.annotations.PrimaryKey;

public class SquareMsgModel implements MultiItemEntity, Parcelable {

    /**
     * Marked as the Realm primary key. Delete events also identify the message to remove by this
     * uuid.
     */
    @PrimaryKey
    private String uuid;
    private Long time;
    /**
     * Boxed, but getItemType unboxes it, so it must be set before the item reaches the adapter or
     * the bus consumer, or a NullPointerException is thrown.
     */
    private Integer itemType;// corresponding SquareMsgType.SQUARE_MSG_DELETE | SquareMsgType.SQUARE_MSG_TEXT | ..
    private String content;
    private Integer flag;
    private String expressionId;//表情ID
    private String image;
    private String video;

    private UserModel userModel;

    private RoomInfo roomPacket;


    @Override
    public int getItemType() {
        // Unboxing here throws if itemType is null.
        return itemType;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }


    /**
     * Android uses CREATOR to rebuild instances from a Parcel. Single items go through the
     * protected constructor and arrays are allocated empty.
     */
    public static final Creator<SquareMsgModel> CREATOR = new Creator<SquareMsgModel>() {
        @Override
        public SquareMsgModel createFromParcel(Parcel in) {
            return new SquareMsgModel(in);
        }

        @Override
        public SquareMsgModel[] newArray(int size) {
            return new SquareMsgModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uuid);
        // Example: a null time writes only byte 0, while time 42 writes byte 1 followed by the
        // long 42.
        if (time == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(time);
        }

        if (itemType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(itemType);
        }
        parcel.writeString(content);
        if (flag == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(flag);
        }
        parcel.writeString(expressionId);
        parcel.writeString(image);
        parcel.writeString(video);
        // The reader loads userModel with UserModel's class loader, so this field must stay a
        // UserModel.
        parcel.writeParcelable(userModel, i);
    }

    /**
     * Used when building a model by hand through setters, in contrast to the Parcel constructor.
     */
    public SquareMsgModel() {
    }

    protected SquareMsgModel(Parcel in) {
        uuid = in.readString();
        // A 0 byte means null with no value following, and any other byte means the value comes
        // next. The reads mirror writeToParcel step by step.
        if (in.readByte() == 0) {
            time = null;
        } else {
            time = in.readLong();
        }

        if (in.readByte() == 0) {
            itemType = null;
        } else {
            itemType = in.readInt();
        }

        content = in.readString();

        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
        expressionId = in.readString();

        image = in.readString();
        video = in.readString();
        userModel = in.readParcelable(UserModel.class.getClassLoader());
    }

    public String getExpressionId() {
        return expressionId;
    }

    public void setExpressionId(String expressionId) {
        this.expressionId = expressionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Takes the boxed type, so null can be stored here even though getItemType would later throw
     * on it.
     */
    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public RoomInfo getRoomPacket() {
        return roomPacket;
    }

    public void setRoomPacket(RoomInfo roomPacket) {
        this.roomPacket = roomPacket;
    }


    /**
     * Room details read by the adapter's packet rows: head_portrait for the image, room_name,
     * signature and des for the texts.
     */
    public static class RoomInfo {
        private String room_id;
        private String room_name;
        private String des;
        private String signature;
        private String head_portrait;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
    }


    /**
     * An inner class holding only int constants, read through the class name. A new base type must
     * not equal any existing base + 1, because the adapter claims base + 1 for self rows.
     */
    public class SquareMsgType {
        /**
         * Delete events carry just the uuid. The presenter routes them to onDeleteRoomMsg, and the
         * adapter registers no layout for this type.
         */
        public static final int SQUARE_MSG_DELETE = 1001;// delete msg. uuid

        public static final int SQUARE_MSG_TEXT = 2; // text...
        public static final int SQUARE_MSG_ROOM = 4;
        public static final int SQUARE_MSG_ROOM_PACKET = 8; // red packets..

        /**
         * Matches the "type" string "97" that sendExpressionMsg puts in the remote extension.
         */
        public static final int SQUARE_MSG_EXPRESSION = 97; // chat Rom expression.

        /**
         * 666 and 888 match the "type" strings the presenter sends for image and video messages.
         */
        public static final int SQUARE_MSG_PIC = 666;
        public static final int SQUARE_MSG_VIDEO = 888;
    }

}
