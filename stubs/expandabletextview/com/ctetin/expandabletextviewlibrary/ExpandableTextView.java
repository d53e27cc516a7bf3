// Stand-in for MZCretin's ExpandableTextView (com.ctetin.expandabletextviewlibrary.ExpandableTextView):
// a TextView for user text. "@name" mentions are coloured and tappable (reported to the
// OnLinkClickListener as MENTION_TYPE with the "@name" text); text longer than 4 lines is cut with
// a "全文" link that expands it, and an expanded text ends with "收起" to cut it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {

    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "全文";
    private static final String CONTRACT_TEXT = "收起";
    private static final Pattern MENTION = Pattern.compile("@[^\\s@]+");
    private static final int LINK_COLOR = 0xff448aca;

    private String content = "";
    private boolean expanded;
    private int laidOutWidth = -1;
    private OnLinkClickListener linkClickListener;

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    /** Shows the text, collapsed when it is longer than 4 lines. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.expanded = false;
        this.laidOutWidth = -1;
        setText(withMentions(this.content));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != laidOutWidth) {
            laidOutWidth = width;
            setText(build(width));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Layout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /** The text to show at this width: whole, or cut to MAX_LINES with the expand link. */
    private CharSequence build(int width) {
        SpannableStringBuilder full = withMentions(content);
        Layout layout = layoutOf(full, width);
        if (layout.getLineCount() <= MAX_LINES) {
            return full;
        }
        if (expanded) {
            full.append(' ');
            appendToggle(full, CONTRACT_TEXT);
            return full;
        }
        int end = layout.getLineEnd(MAX_LINES - 1);
        // drop characters until the cut text and the link fit in MAX_LINES
        while (end > 0) {
            SpannableStringBuilder cut = cut(full, end);
            if (layoutOf(cut, width).getLineCount() <= MAX_LINES) {
                return cut;
            }
            end--;
        }
        return cut(full, 0);
    }

    private SpannableStringBuilder cut(SpannableStringBuilder full, int end) {
        int trimmed = end;
        while (trimmed > 0 && (full.charAt(trimmed - 1) == '\n' || full.charAt(trimmed - 1) == ' ')) {
            trimmed--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(full, 0, trimmed);
        cut.append(ELLIPSIS).append(' ');
        appendToggle(cut, EXPAND_TEXT);
        return cut;
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                laidOutWidth = -1;
                requestLayout();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private SpannableStringBuilder withMentions(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = MENTION.matcher(text);
        while (matcher.find()) {
            final String mention = matcher.group();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.MENTION_TYPE, mention, null);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
