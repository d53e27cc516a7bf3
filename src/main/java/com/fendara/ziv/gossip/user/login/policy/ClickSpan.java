/*
 * A clickable text span that draws its text in a fixed blue with no underline. When tapped, it
 * opens WebActivity with a title and page address chosen by the integer type given to the
 * constructor.
 */
package com.fendara.ziv.gossip.user.login.policy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendara.ziv.gossip.app.web.WebActivity;

public class ClickSpan extends ClickableSpan {

    /**
     * Chooses the page in onClick: 1, 2 and 3 map to the three policy pages. The default 0 matches
     * no case.
     */
    private int type = 0;

    public ClickSpan(int type) {
        this.type = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#35A7FF"));
        // With the underline off, only the colour marks the span as a link.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        String title = "";
        String url = "";
        // Any type other than 1, 2 or 3 leaves title and url as empty strings, and WebActivity is
        // still started with them.
        switch (type) {
            case 1:
                title = "用户协议";
                url = "https://pro.app.example/h5/index.html#/userAmt";
                break;
            case 2:
                title = "用户须知";
                url = "https://pro.app.example/h5/index.html#/agreement";
                break;
            case 3:
                title = "隐私政策";
                url = "https://pro.app.example/h5/index.html#/privacy";
                break;
        }
        WebActivity.start(widget.getContext(), title, url);
    }
}
