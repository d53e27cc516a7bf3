/*
 * Holds one image entry (bucket name, numeric id, data string, display name, MIME type,
 * modification time and a selection flag) and can be passed between Android components as a
 * Parcelable. Instances are built field by field through the six-argument constructor, from the
 * data string alone, or from a Parcel via CREATOR. writeToParcel and the Parcel constructor must
 * handle the same seven values in the same order. compareTo orders instances by date_modified
 * ascending, so sorting a list puts the oldest entry first.
 */
package com.fendara.commutils.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoModel implements Comparable<PhotoModel>, Parcelable {

    private String bucket_display_name;
    private int _id;
    private String data;
    private String display_name;
    private String mime_type;
    private int date_modified;
    /**
     * Selection state; neither public constructor sets it, so it starts false, but it is carried
     * through a Parcel.
     */
    private boolean isChecked;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. The boolean travels as an int, and any non-zero value read
     * counts as true.
     */
    protected PhotoModel(Parcel in) {
        bucket_display_name = in.readString();
        _id = in.readInt();
        data = in.readString();
        display_name = in.readString();
        mime_type = in.readString();
        date_modified = in.readInt();
        isChecked = in.readInt() != 0;
    }

    public int getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(int date_modified) {
        this.date_modified = date_modified;
    }

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public PhotoModel(String bucket_display_name, int _id, String data, String display_name, String mime_type, int date_modified) {
        this.bucket_display_name = bucket_display_name;
        this._id = _id;
        this.data = data;
        this.display_name = display_name;
        this.mime_type = mime_type;
        this.date_modified = date_modified;
    }
    /**
     * Leaves every other field at its default: null strings, zero numbers and unchecked.
     */
    public PhotoModel(String data) {
        this.data = data;
    }
    @Override
    public String toString() {
        return "Photo{bucket_display_name='" + bucket_display_name + '\'' + ", _id=" + _id + ", data='" + data + '\'' + ", display_name='" + display_name + '\'' + ", mime_type='" + mime_type + '\'' + ", date_modified='" + date_modified + '\'' + '}';
    }

    @Override
    public int compareTo(PhotoModel model) {
        // Uses comparisons rather than subtraction, so values far apart or of opposite sign cannot
        // overflow; e.g. 5 against 9 returns -1, 9 against 5 returns 1, and equal values return 0.
        return date_modified == model.getDate_modified() ? 0 : (date_modified > model.getDate_modified() ? 1 : -1);
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucket_display_name);
        dest.writeInt(_id);
        dest.writeString(data);
        dest.writeString(display_name);
        dest.writeString(mime_type);
        dest.writeInt(date_modified);
        dest.writeInt(isChecked ? 1 : 0);
    }
}
