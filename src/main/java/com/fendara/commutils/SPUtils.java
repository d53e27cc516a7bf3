/*
 * Wraps one private SharedPreferences file, named by the caller, with typed put and get calls.
 * Utils.getApp() must already be set when getInstance runs, because the constructor opens the file
 * through it. Every write and clear() ends with apply(), so the change is visible to reads
 * straight away while the disk write runs in the background.
 */
package com.fendara.commutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：SharedPreferences 读写，一个名字对应一个同名的 SharedPreferences 文件
 */
public class SPUtils {

    private SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * The file of the running application (the context keeps each file open once).
     */
    public static SPUtils getInstance(String spName) {
        // Builds a new wrapper on every call; nothing is kept or reused in this class.
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
