// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.contact.core.query.PinYin): the
// kit's pinyin table for contact search. The stand-in has no contact search, so there is no table
// to load: init only records that the kit was set up.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public final class PinYin {
    private static boolean inited;

    private PinYin() {
    }

    public static void init(Context context) {
        inited = context != null;
    }

    public static boolean validate() {
        return inited;
    }
}
