// Stand-in for Umeng's OPPO push channel registrar (org.android.agoo.oppo.OppoRegister, not served). The
// vendor's push service is not part of this build, so registering does nothing: messages keep
// coming through Umeng's own channel.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
