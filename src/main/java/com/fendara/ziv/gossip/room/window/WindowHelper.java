package com.fendara.ziv.gossip.room.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.helper.SPDataHelper;
import com.fendara.ziv.gossip.room.RoomHelper;

/**
 * 房间悬浮窗: keeps one RoomFloatWindow for the room the user is in while he is on other screens.
 * Tapping it goes back into the room, its exit button leaves the room.
 */
public class WindowHelper {

    private static WindowHelper instance;

    private Context context;
    private WindowManager windowManager;
    private RoomFloatWindow roomWindow;

    private WindowHelper(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized WindowHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WindowHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Shows the window when the app may draw over other apps. Otherwise, if the user has just
     * minimised a room (SPDataHelper's apply flag), the system page that grants it is opened once.
     */
    public void applyOrShowRoomWindow(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            showRoomWindow();
            return;
        }
        if (SPDataHelper.isCanApplyWindowPermission()) {
            SPDataHelper.setCanApplyWindowPermission(false);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    public void dismissRoomWindow() {
        if (roomWindow != null && roomWindow.getParent() != null) {
            windowManager.removeViewImmediate(roomWindow);
        }
    }

    private void showRoomWindow() {
        if (roomWindow == null) {
            roomWindow = new RoomFloatWindow(context);
        }
        // Already on screen: it reloads the room info itself when attached again.
        if (roomWindow.getParent() != null) return;

        // The window drops its listener when detached, so it is set again on every show.
        roomWindow.setListener(windowListener);
        WindowManager.LayoutParams params = roomWindow.getParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        windowManager.addView(roomWindow, params);
    }

    private final RoomFloatWindow.RoomWindowListener windowListener = new RoomFloatWindow.RoomWindowListener() {
        @Override
        public void upViewPosition(RoomFloatWindow floatView, WindowManager.LayoutParams params) {
            windowManager.updateViewLayout(floatView, params);
        }

        @Override
        public void onHeadClick(RoomTitleBean roomBean) {
            if (roomBean == null) return;
            RoomHelper.gotoRoom(context, roomBean.getRoomId(), 1);
        }

        @Override
        public void onExitClick(RoomTitleBean roomBean) {
            dismissRoomWindow();
            if (roomBean == null) return;
            AppInject.getAppComponent().getGossipRoom().exitRoom(roomBean.getRoomId(), null);
        }
    };
}
