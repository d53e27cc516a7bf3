/*
 * Puts plain text on the system clipboard as an unlabelled clip, replacing the previous primary
 * clip.
 */
package com.fendara.commutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 功能：剪贴板
 */
public class ClipBoardUtil {

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
