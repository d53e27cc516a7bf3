// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.SDKOptions): start-up options (kept, the
// in-process stand-in needs none of them).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
