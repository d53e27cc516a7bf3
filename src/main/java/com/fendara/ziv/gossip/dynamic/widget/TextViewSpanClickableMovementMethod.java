/*
 * Movement method that keeps clickable spans in a TextView working while passing taps that miss
 * every span on to the TextView's parent. A single shared instance is created on first request.
 */
package com.fendara.ziv.gossip.dynamic.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class TextViewSpanClickableMovementMethod extends LinkMovementMethod {

    private static TextViewSpanClickableMovementMethod instance;

    public static TextViewSpanClickableMovementMethod getInstance() {
        // Created lazily on the first call and reused by every later caller.
        if (instance == null) {
            instance = new TextViewSpanClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean superResult = super.onTouchEvent(widget, buffer, event);
        // If the link handling did not consume the event and it is a finger lift, the tap is
        // turned into a click on the parent ViewGroup and that click's result is returned;
        // otherwise the link handler's result stands.
        if (!superResult && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parentView = widget.getParent();
            if (parentView instanceof ViewGroup) {
                return ((ViewGroup) parentView).performClick();
            }
        }
        return superResult;
    }
}
