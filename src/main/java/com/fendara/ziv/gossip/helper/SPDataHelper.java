package com.fendara.ziv.gossip.helper;

import com.fendara.commutils.SPUtils;

/**
 * App flags and values kept across launches, all in the "AppData" preferences file. The login
 * data lives apart in "TOKEN_PARAM" (LoginInfoManager).
 */
public class SPDataHelper {

    private static final String SP_NAME = "AppData";

    private static final String KEY_USER_POLICY = "user_policy";
    private static final String KEY_APP_INTRODUCE = "app_introduce";
    private static final String KEY_APP_NEAR_PERSON = "app_near_person";
    private static final String KEY_LOCATION_PERMISSION = "location_permission";
    private static final String KEY_STORAGE_PERMISSION = "storage_permission";
    private static final String KEY_CAN_APPLY_WINDOW_PERMISSION = "can_apply_window_permission";
    private static final String KEY_SYSTEM_SETTING = "system_setting";
    private static final String KEY_PUSH_TOKEN = "push_token";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /** True once the user has accepted the user agreement and privacy policy. */
    public static boolean isViewUserPolicy() {
        return sp().getBoolean(KEY_USER_POLICY, false);
    }

    /** Records that the user accepted the user agreement and privacy policy. */
    public static void viewUserPolicy() {
        sp().put(KEY_USER_POLICY, true);
    }

    public static void clearUserPolicy() {
        sp().put(KEY_USER_POLICY, false);
    }

    public static boolean isViewAppIntroduce() {
        return sp().getBoolean(KEY_APP_INTRODUCE, false);
    }

    public static boolean isViewAppNearPerson() {
        return sp().getBoolean(KEY_APP_NEAR_PERSON, false);
    }

    /** True once the user agreed to the location explanation dialog. */
    public static boolean isHasLocationPermission() {
        return sp().getBoolean(KEY_LOCATION_PERMISSION, false);
    }

    public static void locationPermission() {
        sp().put(KEY_LOCATION_PERMISSION, true);
    }

    public static void clearLocationPermission() {
        sp().put(KEY_LOCATION_PERMISSION, false);
    }

    /** True once the user agreed to the storage explanation dialog. */
    public static boolean isHasStoragePermission() {
        return sp().getBoolean(KEY_STORAGE_PERMISSION, false);
    }

    public static void storagePermission() {
        sp().put(KEY_STORAGE_PERMISSION, true);
    }

    public static void clearStoragePermission() {
        sp().put(KEY_STORAGE_PERMISSION, false);
    }

    /** True when the room screen was minimised and the floating window may ask for its permission. */
    public static boolean isCanApplyWindowPermission() {
        return sp().getBoolean(KEY_CAN_APPLY_WINDOW_PERMISSION, false);
    }

    public static void setCanApplyWindowPermission(boolean can) {
        sp().put(KEY_CAN_APPLY_WINDOW_PERMISSION, can);
    }

    /** The SystemSettingModel as JSON, or null before the first save. */
    public static String getSystemSetting() {
        return sp().getString(KEY_SYSTEM_SETTING);
    }

    public static void setSystemSetting(String json) {
        sp().put(KEY_SYSTEM_SETTING, json);
    }

    /** The last Umeng push token, or null before the first registration. */
    public static String getPushToken() {
        return sp().getString(KEY_PUSH_TOKEN);
    }

    public static void setPushToken(String token) {
        sp().put(KEY_PUSH_TOKEN, token);
    }
}
