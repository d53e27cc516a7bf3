/*
 * Keeps login data in a private SharedPreferences file and caches a token and a LoginModel in
 * memory. The getters load lazily: when the cached value is null they call refresh, which rebuilds
 * both from the stored strings. edit stores a model and refreshes at once. clean drops the caches,
 * clears the file and related settings, and resets the view model's self data.
 */
package com.fendara.ziv.gossip.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.data.user.LoginModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.helper.SPDataHelper;

import javax.inject.Inject;

public class LoginInfoManager {

    private static final String TOKEN = "TOKEN_PARAM";
    private static final String USER_ID = "USER_ID";
    private static final String ROOM_ID = "ROOM_ID";
    private SharedPreferences sp;
    private static final String IM_TOKEN = "IM_TOKEN";

    private String token;
    private LoginModel loginModel;

    @Inject
    public LoginInfoManager(Context context) {
        // The preferences file is named by the TOKEN constant, the same string that serves as the
        // token key inside it.
        sp = context.getSharedPreferences(TOKEN, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // While no token is stored, token stays null, so each call reads the preferences again.
        if(token == null){
            refresh();
        }
        return token;
    }

    public LoginModel getLoginModel(){
        if(loginModel == null){
            refresh();
        }
        return loginModel;
    }

    public void edit(LoginModel loginModel){
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(TOKEN, loginModel.getToken());
        edit.putString(USER_ID,loginModel.getUser_id());
        edit.putString(ROOM_ID,loginModel.getRoom_id());
        edit.putString(IM_TOKEN, loginModel.getWy_token());
        // apply updates the in-memory preferences before it returns and writes to disk later, so
        // the refresh below already sees the new values.
        edit.apply();

        refresh();
    }

    private void refresh() {
        token = sp.getString(TOKEN,null);

        // The rebuilt model is never null; when nothing is stored, its fields are all null.
        UserModel kitModel = new UserModel();
        kitModel.setToken(token);
        kitModel.setUser_id(sp.getString(USER_ID, null));
        kitModel.setRoom_id(sp.getString(ROOM_ID, null));
        kitModel.setWy_token(sp.getString(IM_TOKEN, null));

        loginModel = kitModel;
    }

    public void clean(){
        // Nulling the caches first makes the next getter call refresh, which, after the clear
        // below, yields a null token.
        token = null;
        loginModel = null;
        SPDataHelper.clearUserPolicy();
        SPDataHelper.clearLocationPermission();
        SPDataHelper.clearStoragePermission();
        sp.edit().clear().apply();
        AppInject.getAppComponent().getAppViewModel().setSelfData(null);
    }

}
