/*
 * Carries the settings of one text-entry form (title, hint, current content, maximum length,
 * minimum height, line limit and a copy-and-paste flag) and implements Parcelable so the whole
 * bundle can travel inside an Intent or Bundle. The two public string constants serve as keys for
 * such extras. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.fendara.ziv.gossip.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditModel implements Parcelable{

    public static final String INTENT_EXTRA_EDIT_MODEL = "INTENT_EXTRA_EDIT_MODEL";
    public static final String INTENT_EXTRA_EDIT_MODEL_CONTENT = "INTENT_EXTRA_EDIT_MODEL_CONTENT";

    private String title;
    private String hint;
    private String content;
    private int maxLength;
    private int minHeight;
    /**
     * These defaults hold only for objects built with the no-argument constructor; the Parcel
     * constructor overwrites both from the stream.
     */
    private int maxLine = 1;
    private boolean allowCopyAndPaste = true;


    public EditModel() {
    }

    protected EditModel(Parcel in) {
        title = in.readString();
        hint = in.readString();
        content = in.readString();
        maxLength = in.readInt();
        minHeight = in.readInt();
        maxLine = in.readInt();
        // The flag travels as an int, so 1 reads back as true and any other value reads back as
        // false.
        allowCopyAndPaste = in.readInt() == 1;
    }

    public static final Creator<EditModel> CREATOR = new Creator<EditModel>() {
        @Override
        public EditModel createFromParcel(Parcel in) {
            return new EditModel(in);
        }

        @Override
        public EditModel[] newArray(int size) {
            return new EditModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public boolean isAllowCopyAndPaste() {
        return allowCopyAndPaste;
    }

    public void setAllowCopyAndPaste(boolean allowCopyAndPaste) {
        this.allowCopyAndPaste = allowCopyAndPaste;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(hint);
        dest.writeString(content);
        dest.writeInt(maxLength);
        dest.writeInt(minHeight);
        dest.writeInt(maxLine);
        // Encodes the flag as 1 or 0 to match the == 1 test in the Parcel constructor; writing any
        // other pair would change what is read back.
        dest.writeInt(allowCopyAndPaste?1:0);
    }
}
