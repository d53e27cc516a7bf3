// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.emoji.MoonUtil): shows
// message text with the kit's emoji images. The stand-in ships no emoji image set, so text is shown
// as it is and nothing in typed text is replaced.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

public final class MoonUtil {

    private MoonUtil() {
    }

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }

    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
