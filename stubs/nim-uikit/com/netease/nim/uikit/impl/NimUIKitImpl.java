// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.impl.NimUIKitImpl): the kit's options and
// the push-content provider (none unless the app sets one).
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

public final class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;

    private NimUIKitImpl() {
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }
}
