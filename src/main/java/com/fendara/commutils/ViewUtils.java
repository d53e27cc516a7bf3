/*
 * Helpers that set text, visibility, paint flags and cursor position on views, and capture a
 * view's drawing cache as a bitmap.
 */
package com.fendara.commutils;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {

    public static void setText(TextView view, String text) {
        // Null text becomes an empty string.
        view.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public static void setText(TextView view, int num) {
        // String.valueOf keeps setText(int) from treating the number as a string resource id.
        view.setText(String.valueOf(num));
    }

    public static void setText(TextView view, int num, int maxNum) {
        Preconditions.checkNotNull(view);
        // Caps the displayed count, e.g. num 120 with maxNum 99 shows "99+", while 99 shows "99".
        view.setText(num > maxNum ? String.valueOf(maxNum + "+") : String.valueOf(num));
    }

    public static void setVisible(View view, boolean visible) {
        Preconditions.checkNotNull(view);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view from layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    public static void addTextUnderLine(TextView textView) {
        TextPaint tp = textView.getPaint();
        // setFlags replaces every paint flag, so a strike-through set by addTextDeleteLine is
        // cleared; anti-aliasing is restored on the next line.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    public static void addTextDeleteLine(TextView textView) {
        TextPaint tp = textView.getPaint();
        // Likewise replaces any underline flag.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //设置中划线并加清晰
        tp.setAntiAlias(true);
    }

    public static void setText(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        // Placed after setText so the cursor lands after the new text.
        moveToEnd(editText);
    }

    public static void moveToEnd(EditText editText) {
        editText.setSelection(editText.getText().toString().length());
    }

    public static void setText(EditText editText, int num) {
        setText(editText, String.valueOf(num));
    }

    public static Bitmap takeScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The bitmap belongs to the view's drawing cache, and caching stays enabled after the
        // call.
        return view.getDrawingCache();
    }
}
