// Stand-in for Umeng's Xiaomi push channel registrar (org.android.agoo.xiaomi.MiPushRegistar, not served). The
// vendor's push service is not part of this build, so registering does nothing: messages keep
// coming through Umeng's own channel.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
