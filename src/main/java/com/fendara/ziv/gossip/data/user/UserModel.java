/*
 * Represents one user's profile on top of the session values of LoginModel. Gson maps JSON keys
 * onto the fields, several of them through @SerializedName. The object can be parceled, cloned,
 * checked in a list, and offered as a ListUseCase.ResponseValues keyed by user_id. upData copies
 * profile fields from another model into this one and upDateBase copies the session strings, so an
 * existing instance is refreshed in place and references to it stay valid. The Parcel constructor
 * and writeToParcel define their own layout in place of LoginModel's, and the two must stay in
 * step.
 */
package com.fendara.ziv.gossip.data.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendara.ziv.gossip.base.domain.ListUseCase;

import java.util.List;

public class UserModel extends LoginModel implements Parcelable, ListUseCase.ResponseValues, Cloneable, Checkable {

    /**
     * Keys for Intent extras. Their string values carry an INTENT_ prefix that the constant names
     * lack, so code reading an extra must use these constants rather than spell out the key.
     */
    public static final String EXTRA_USER_ID = "INTENT_EXTRA_USER_ID";
    public static final String EXTRA_USER_SHOW_ID = "INTENT_EXTRA_USER_SHOW_ID";

    /**
     * Gson reads and writes this field under the key uid, and pic under head_portrait; the Java
     * names never appear in the JSON.
     */
    @SerializedName("uid")
    private String showId;
    @SerializedName("head_portrait")
    private String pic;
    @SerializedName("nickname")
    private String nickname;
    private String signature;
    private String cover;
    /**
     * Deserialization accepts either user_area or city for this field, and if both are present the
     * later one in the JSON wins. Serialization always writes user_area.
     */
    @SerializedName(value = "user_area", alternate = "city")
    private String city;
    private String stature;
    private String profession;
    private String income;
    private String bind_phone;
    /**
     * upData assigns these four lists by reference, and they are not written to the Parcel, so a
     * parceled copy comes back with them null.
     */
    private List<String> often_play;
    private List<String> personal_label;
    private List<String> hobby;
    private List<String> intent;
    private String birthday;
    private int follow_num;
    private int fans_num;
    private int is_follow;
    private int foot_mark;
    private int visitor;
    private int sex;
    /**
     * The level and value pairs map from snake_case keys. upData copies the two levels and
     * growLevel but leaves wealthValue and charmValue as they were.
     */
    @SerializedName("wealth_level")
    private int wealthLevel;
    @SerializedName("wealth_value")
    private int wealthValue;
    @SerializedName("charm_level")
    private int charmLevel;
    @SerializedName("charm_value")
    private int charmValue;
    private int age;
    private int is_self;
    @SerializedName("grow_level")
    private int growLevel;

    private String head_frame_uri;
    private int wx_auth;
    private int y_password;
    private int y_mode;

    @Expose
    private boolean checked = false;

    public UserModel() {
    }

    /**
     * Runs the implicit no-argument LoginModel constructor, then reads this class's own layout.
     * The order is 5 strings, 8 ints, birthday, age, 6 strings and 3 ints, followed by user_id,
     * token, room_id and wy_token through the inherited setters. is_first_login, is_bind_invite,
     * the lists, and the follow, footmark, visitor and self values are not in the stream, so they
     * stay at their defaults.
     */
    protected UserModel(Parcel in) {
        showId = in.readString();
        pic = in.readString();
        head_frame_uri = in.readString();
        nickname = in.readString();
        signature = in.readString();
        sex = in.readInt();
        wealthLevel = in.readInt();
        wealthValue = in.readInt();
        charmLevel = in.readInt();
        charmValue = in.readInt();
        growLevel  = in.readInt();
        follow_num = in.readInt();
        fans_num = in.readInt();
        birthday = in.readString();
        age = in.readInt();
        cover = in.readString();
        city = in.readString();
        stature = in.readString();
        profession = in.readString();
        income = in.readString();
        bind_phone = in.readString();
        wx_auth = in.readInt();
        // y_mode is read before y_password to match writeToParcel; swapping the order on one side
        // alone would exchange the two values.
        y_mode = in.readInt();
        y_password = in.readInt();
        // The session values come last, in the order user_id, token, room_id, wy_token. This
        // differs from LoginModel's own order, and only this class's writeToParcel has to match
        // it.
        setUser_id(in.readString());
        setToken(in.readString());
        setRoom_id(in.readString());
        setWy_token(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showId);
        dest.writeString(pic);
        dest.writeString(head_frame_uri);
        dest.writeString(nickname);
        dest.writeString(signature);
        dest.writeInt(sex);
        dest.writeInt(wealthLevel);
        dest.writeInt(wealthValue);
        dest.writeInt(charmLevel);
        dest.writeInt(charmValue);
        dest.writeInt(growLevel);
        dest.writeInt(follow_num);
        dest.writeInt(fans_num);
        dest.writeString(birthday);
        dest.writeInt(age);
        dest.writeString(cover);
        dest.writeString(city);
        dest.writeString(stature);
        dest.writeString(profession);
        dest.writeString(income);
        dest.writeString(bind_phone);
        dest.writeInt(wx_auth);
        dest.writeInt(y_mode);
        dest.writeInt(y_password);
        dest.writeString(getUser_id());
        dest.writeString(getToken());
        dest.writeString(getRoom_id());
        dest.writeString(getWy_token());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides LoginModel.CREATOR and builds UserModel instances from this class's Parcel layout.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * Copies profile fields from user into this instance one setter at a time; a null user throws
     * NullPointerException at the first getter. The lists are shared rather than copied, so later
     * changes to a list through either model show in both. wealthValue, charmValue, is_follow,
     * is_self, checked and every LoginModel field keep their current values.
     */
    public void upData(UserModel user) {
        setShowId(user.getShowId());
        setPic(user.getPic());
        setHead_frame_uri(user.getHead_frame_uri());
        setNickname(user.getNickname());
        setSignature(user.getSignature());
        setSex(user.getSex());
        setWealthLevel(user.getWealthLevel());
        setCharmLevel(user.getCharmLevel());
        setGrowLevel(user.getGrowLevel());
        setFans_num(user.getFans_num());
        setFollow_num(user.getFollow_num());
        setBirthday(user.getBirthday());
        setAge(user.getAge());
        setCover(user.getCover());
        setCity(user.getCity());
        setStature(user.getStature());
        setProfession(user.getProfession());
        setIncome(user.getIncome());
        setOften_play(user.getOften_play());
        setHobby(user.getHobby());
        setIntent(user.getIntent());
        setPersonal_label(user.getPersonal_label());
        setFoot_mark(user.getFoot_mark());
        setVisitor(user.getVisitor());
        setBind_phone(user.getBind_phone());
        setWx_auth(user.getWx_auth());
        setY_mode(user.getY_mode());
        setY_password(user.getY_password());
    }

    /**
     * Copies the four session strings from any LoginModel and leaves the profile fields,
     * is_first_login and is_bind_invite unchanged. Calling it together with upData refreshes both
     * halves of the object.
     */
    public void upDateBase  (LoginModel baseModel){
        setUser_id(baseModel.getUser_id());
        setToken(baseModel.getToken());
        setRoom_id(baseModel.getRoom_id());
        setWy_token(baseModel.getWy_token());
    }


    /**
     * Makes a shallow copy through Object.clone, which is allowed because this class implements
     * Cloneable. The clone shares the four List instances with the original, so changing a list
     * through one model is visible through the other.
     */
    @Override
    public UserModel clone() throws CloneNotSupportedException {
        return (UserModel) super.clone();
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHead_frame_uri() {
        return head_frame_uri;
    }

    public void setHead_frame_uri(String head_frame_uri) {
        this.head_frame_uri = head_frame_uri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getWealthValue() {
        return wealthValue;
    }

    public void setWealthValue(int wealthValue) {
        this.wealthValue = wealthValue;
    }

    public int getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(int charmValue) {
        this.charmValue = charmValue;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public List<String> getOften_play() {
        return often_play;
    }

    public void setOften_play(List<String> often_play) {
        this.often_play = often_play;
    }


    public List<String> getPersonal_label() {
        return personal_label;
    }

    public void setPersonal_label(List<String> personal_label) {
        this.personal_label = personal_label;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    public List<String> getIntent() {
        return intent;
    }

    public void setIntent(List<String> intent) {
        this.intent = intent;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFoot_mark() {
        return foot_mark;
    }

    public void setFoot_mark(int foot_mark) {
        this.foot_mark = foot_mark;
    }

    public int getVisitor() {
        return visitor;
    }

    public void setVisitor(int visitor) {
        this.visitor = visitor;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public int getWx_auth() {
        return wx_auth;
    }

    public void setWx_auth(int wx_auth) {
        this.wx_auth = wx_auth;
    }

    public int getY_password() {
        return y_password;
    }

    public void setY_password(int y_password) {
        this.y_password = y_password;
    }

    public int getY_mode() {
        return y_mode;
    }

    public void setY_mode(int y_mode) {
        this.y_mode = y_mode;
    }

    public int getGrowLevel() {
        return growLevel;
    }

    public void setGrowLevel(int growLevel) {
        this.growLevel = growLevel;
    }

    /**
     * Builds a debug string from most profile fields plus user_id and room_id, read straight from
     * the protected LoginModel fields. token, wy_token, bind_phone, growLevel and several counters
     * are left out.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "showId='" + showId + '\'' +
                ", pic='" + pic + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", birthday='" + birthday + '\'' +
                ", cover='" + cover + '\'' +
                ", signature='" + signature + '\'' +
                ", city='" + city + '\'' +
                ", stature='" + stature + '\'' +
                ", profession='" + profession + '\'' +
                ", income='" + income + '\'' +
                ", often_play=" + often_play +
                ", wealthValue=" + wealthValue +
                ", wealthLevel=" + wealthLevel +
                ", charmValue=" + charmValue +
                ", charmLevel=" + charmLevel +
                ", personal_label=" + personal_label +
                ", hobby=" + hobby +
                ", intent=" + intent +
                ", follow_num=" + follow_num +
                ", fans_num=" + fans_num +
                ", checked=" + checked +
                ", user_id='" + user_id + '\'' +
                ", room_id='" + room_id + '\'' +
                '}';
    }

    /**
     * Uses the inherited user_id as this item's key for ListUseCase.ResponseValues. It is null
     * until set or parsed, so users without an id all share a null key.
     */
    @Override
    public String getKey() {
        return user_id;
    }

    /**
     * The Checkable state lives only in checked. It is not parceled and upData does not copy it,
     * so a selection stays with this one instance.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {

    }
}
