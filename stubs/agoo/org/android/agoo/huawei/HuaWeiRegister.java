// Stand-in for Umeng's Huawei push channel registrar (org.android.agoo.huawei.HuaWeiRegister, not served). The
// vendor's push service is not part of this build, so registering does nothing: messages keep
// coming through Umeng's own channel.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
