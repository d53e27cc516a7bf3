// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.api.UIKitOptions): the kit's options the
// app reads (read receipts on, input limit, bubble backgrounds: 0 is none).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public boolean shouldHandleReceipt = true;
    public int maxInputTextLength = 5000;
    public int messageLeftBackground;
    public int messageRightBackground;
}
