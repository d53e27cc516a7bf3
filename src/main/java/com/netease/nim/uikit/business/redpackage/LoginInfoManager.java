/*
 * Holds an access token that is read once, at construction, from a private preferences file; clean
 * wipes both the cached token and the whole file.
 */
package com.netease.nim.uikit.business.redpackage;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class LoginInfoManager {
    private static final String TOKEN = "TOKEN_PARAM";

    private SharedPreferences sp;
    private String token;
    @Inject
    public LoginInfoManager(Context context) {
        sp = context.getSharedPreferences(TOKEN,Context.MODE_PRIVATE);
        refresh();
    }
    public String getToken(){
        return token;
    }

    private void refresh(){
        // Null when nothing is stored under the key.
        token = sp.getString(TOKEN, null);
    }

    public void clean() {
        token = null;
        sp.edit().clear().apply();
    }
}
