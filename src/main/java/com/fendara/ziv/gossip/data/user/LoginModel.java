/*
 * Holds a session's identifying strings (token, user_id, room_id and wy_token) plus two int flags,
 * and makes them Parcelable. UserModel extends this class and reads user_id and room_id directly,
 * so those two fields are protected. writeToParcel and the Parcel constructor share one fixed
 * order: three strings, an int, a string, then an int.
 */
package com.fendara.ziv.gossip.data.user;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {

    private String token;
    /**
     * Protected so that subclasses can read it without the getter, as UserModel.toString and
     * getKey do.
     */
    protected String user_id;
    protected String room_id;
    private int is_first_login;
    private String wy_token;
    private int is_bind_invite;

    public LoginModel() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Inserting or reordering one
     * call on either side shifts every later value.
     */
    protected LoginModel(Parcel in) {
        token = in.readString();
        user_id = in.readString();
        room_id = in.readString();
        is_first_login = in.readInt();
        wy_token = in.readString();
        is_bind_invite = in.readInt();
    }

    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(user_id);
        dest.writeString(room_id);
        dest.writeInt(is_first_login);
        dest.writeString(wy_token);
        dest.writeInt(is_bind_invite);
    }

    /**
     * Object.clone makes a shallow, field-by-field copy. It succeeds only when the runtime class
     * implements Cloneable, which UserModel declares.
     */
    @Override
    public LoginModel clone() throws CloneNotSupportedException {
        return (LoginModel) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getIs_first_login() {
        return is_first_login;
    }

    public void setIs_first_login(int is_first_login) {
        this.is_first_login = is_first_login;
    }

    public String getWy_token() {
        return wy_token;
    }

    public void setWy_token(String wy_token) {
        this.wy_token = wy_token;
    }

    public int getIs_bind_invite() {
        return is_bind_invite;
    }

    public void setIs_bind_invite(int is_bind_invite) {
        this.is_bind_invite = is_bind_invite;
    }

    /**
     * Includes the token and wy_token values verbatim but leaves out is_bind_invite.
     */
    @Override
    public String toString() {
        return "LoginModel{" +
                "token='" + token + '\'' +
                ", user_id='" + user_id + '\'' +
                ", room_id='" + room_id + '\'' +
                ", is_first_login=" + is_first_login +
                ", wy_token='" + wy_token + '\'' +
                '}';
    }
}
