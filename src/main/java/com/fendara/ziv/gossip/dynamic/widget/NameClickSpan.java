/*
 * Clickable text span for a user name that opens that user's person page when tapped. It draws the
 * text without underline, blue when flagged as a mention and white otherwise.
 */
package com.fendara.ziv.gossip.dynamic.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;

public class NameClickSpan extends ClickableSpan {

    private String userId;

    private boolean isAt;

    public NameClickSpan(Object userId) {
        // String concatenation accepts any object, so a null id becomes the string "null" rather
        // than failing here.
        this.userId = "" + userId;
    }

    public NameClickSpan(Object userId, boolean isAt) {
        this.userId = "" + userId;
        this.isAt = isAt;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isAt) {
            ds.setColor(Color.parseColor("#40ADFF"));
        } else {
            ds.setColor(Color.parseColor("#FFFFFF"));
        }
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        PersonPageActivity.start(widget.getContext(), userId);
    }
}
