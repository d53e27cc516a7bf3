/*
 * Holds a few rank and certification fields and converts NetEase IM user cards into the app's
 * UserModel. nimUserInfo_UserModel copies the account, name, avatar and signature, maps the gender
 * through getSexCode, and reads a wealth level from the card's birthday field. The getters and
 * setters only wrap the four private fields.
 */
package com.fendara.ziv.gossip.im.model;

import com.google.gson.Gson;
import com.fendara.appcomm.config.Sex;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserModel {

    //魅力排名
    private int           charm_rank;
    //id
    private String        u_id;
    //财富排名
    private int           wealth_rank;
    //是否微信认证
    private int           wechat_cert;


    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public int getWealth_rank() {
        return wealth_rank;
    }

    public void setWealth_rank(int wealth_rank) {
        this.wealth_rank = wealth_rank;
    }

    public int getCharm_rank() {
        return charm_rank;
    }

    public void setCharm_rank(int charm_rank) {
        this.charm_rank = charm_rank;
    }

    public int getWechat_cert() {
        return wechat_cert;
    }

    public void setWechat_cert(int wechat_cert) {
        this.wechat_cert = wechat_cert;
    }

    /**
     * Starts from the unknown code, so a null gender or any value other than male or female yields
     * SEX_UNKNOWN. Values are compared through getValue rather than by enum identity.
     */
    public static int getSexCode(GenderEnum genderEnum) {
        int sex = Sex.SEX_UNKNOWN.getCode();

        if (genderEnum != null) {
            if (GenderEnum.MALE.getValue().equals(genderEnum.getValue())) {
                sex = Sex.SEX_MALE.getCode();
            } else if (GenderEnum.FEMALE.getValue().equals(genderEnum.getValue())) {
                sex = Sex.SEX_FEMALE.getCode();
            }
        }

        return sex;
    }

    /**
     * Returns null for a null card; the Gson argument is not read here.
     */
    public static UserModel nimUserInfo_UserModel(NimUserInfo nimUserInfo, Gson gson) {

        if (nimUserInfo == null) {
            return null;
        }

        UserModel userModel = new UserModel();
        userModel.setUser_id(nimUserInfo.getAccount());
        userModel.setNickname(nimUserInfo.getName());
        userModel.setPic(nimUserInfo.getAvatar());
        userModel.setSignature(nimUserInfo.getSignature());
        userModel.setSex(getSexCode(nimUserInfo.getGenderEnum()));
        // The birthday field is parsed as the wealth level, so birthday "12" gives wealth level
        // 12. A null or non-numeric value makes Integer.valueOf throw, the exception is swallowed,
        // and the level keeps UserModel's default.
        try {
            userModel.setWealthLevel(Integer.valueOf(nimUserInfo.getBirthday()));
        } catch (Exception e) {
            //ignore
        }

        return userModel;
    }
}
