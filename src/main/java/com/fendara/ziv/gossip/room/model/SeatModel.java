/*
 * Describes one seat in a room: who sits in it, their charm, voice and lock states, online and
 * rich-seat flags, and a local checked mark. Seats can be sorted by seat id through compareTo and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * move the same fields in the same order, or values land in the wrong fields when rebuilt.
 */
package com.fendara.ziv.gossip.room.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatModel implements Comparable<SeatModel>, Parcelable {

    private int is_online; //是否在线：1在线，0离线
    private int is_richseat; //是否土豪麦位：1是，0不是
    private int seat_id;
    private int seat_charm;
    private int voice_state;
    private int seat_state;
    private String user_id;
    private String nickname;
    private String head_portrait;
    private String head_frame_uri;
    /**
     * checked is not written to or read from the parcel, so a seat rebuilt from a Parcel always
     * starts with checked false.
     */
    private boolean checked;

    /**
     * Several constants share the value 0 and two share 1, so voice and lock states can only be
     * told apart by which field they are compared with.
     */
    public static final int SEAT_OWNER = 0;
    public static final int SEAT_VOICE_OFF = 0;
    public static final int SEAT_VOICE_ON = 1;
    public static final int SEAT_LOCKED = 0;
    public static final int SEAT_UNLOCKED = 1;
    public static final int ROOM_PERSON_VOICE_OFF = 1;
    public static final int ROOM_PERSON_VOICE_ON = 2;

    public SeatModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four seat ints, the online and
     * rich-seat ints, then four strings.
     */
    public SeatModel(Parcel in) {
        seat_id = in.readInt();
        seat_charm = in.readInt();
        voice_state = in.readInt();
        seat_state = in.readInt();
        is_online = in.readInt();
        is_richseat = in.readInt();
        user_id = in.readString();
        nickname = in.readString();
        head_portrait = in.readString();
        head_frame_uri = in.readString();
    }

    @Override
    public int compareTo(SeatModel seatModel) {
        int seat = seatModel.getSeat();
        if (seat_id > seat) {
            return 1;
        }
        return -1;
    }

    /**
     * Accessor names drop the _id suffix of the field seat_id.
     */
    public int getSeat() {
        return seat_id;
    }

    public void setSeat(int seat_id) {
        this.seat_id = seat_id;
    }

    public int getSeat_charm() {
        return seat_charm;
    }

    public void setSeat_charm(int charm) {
        this.seat_charm = charm;
    }

    public int getVoice_state() {
        return voice_state;
    }

    public void setVoice_state(int voice_state) {
        this.voice_state = voice_state;
    }

    public int getSeat_state() {
        return seat_state;
    }

    public void setSeat_state(int seat_state) {
        this.seat_state = seat_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public void setHead_frame_uri(String head_frame_uri) {
        this.head_frame_uri = head_frame_uri;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getIs_richseat() {
        return is_richseat;
    }

    public void setIs_richseat(int is_richseat) {
        this.is_richseat = is_richseat;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * True only when voice_state is 0, the SEAT_VOICE_OFF value, so 1 or any other value counts as
     * not voice-locked.
     */
    public boolean getVoiceLocked() {
        if (voice_state == 0) {
            return true;
        }
        return false;
    }

    /**
     * True only when seat_state is 0, the SEAT_LOCKED value, and any other value counts as
     * unlocked.
     */
    public boolean getLocked() {
        if (seat_state == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order or adding a field requires the same change in the Parcel
        // constructor.
        dest.writeInt(seat_id);
        dest.writeInt(seat_charm);
        dest.writeInt(voice_state);
        dest.writeInt(seat_state);
        dest.writeInt(is_online);
        dest.writeInt(is_richseat);
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(head_portrait);
        dest.writeString(head_frame_uri);
    }

    /**
     * Android finds this static field by name to rebuild SeatModel objects and arrays from a
     * Parcel, and each object is built through the Parcel constructor.
     */
    public static final Creator<SeatModel> CREATOR = new Creator<SeatModel>() {
        @Override
        public SeatModel createFromParcel(Parcel source) {
            return new SeatModel(source);
        }

        @Override
        public SeatModel[] newArray(int size) {
            return new SeatModel[size];
        }
    };
}
