// Stand-in for Umeng's vivo push channel registrar (org.android.agoo.vivo.VivoRegister, not served). The
// vendor's push service is not part of this build, so registering does nothing: messages keep
// coming through Umeng's own channel.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
