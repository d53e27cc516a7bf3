// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.StatusBarNotificationConfig): how the
// SDK's status-bar notices look (kept; the stand-in posts no notices).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
    public String notificationSound;
}
