/*
 * Draws an arbitrary view inline in text, in place of a character range. Both getSize and draw
 * first measure the view with its width capped at maxWidth and lay it out at the origin. getSize
 * then reports that width and stretches the line's font metrics so the view fits. draw then paints
 * the view vertically centred in the line.
 */
package com.fendara.ziv.gossip.dynamic.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

public class AitViewSpan extends ReplacementSpan {

    protected View view;

    private int maxWidth;

    /**
     * Any layout params the view already had are replaced with wrap-content, so the measure in
     * prepView is driven only by the specs it passes.
     */
    public AitViewSpan(View view, int maxWidth) {
        this.maxWidth = maxWidth;
        this.view = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void prepView() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        prepView();
        canvas.save();
        // Centres the view in the line box; e.g. top 0, bottom 60, view height 40 gives transY 10,
        // and a translate to 60 - 40 - 10 = 10, leaving 10 px above and below.
        int transY = (bottom - top - view.getBottom()) / 2;
        canvas.translate(x, bottom - view.getBottom() - transY);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        prepView();
        if (fm != null) {
            int needHeight = view.getMeasuredHeight();
            int textHeight = fm.descent - fm.ascent;
            // Grows the metrics only when the view is taller than the text; e.g. view 50, text 40
            // gives extra 10 and half 5, so ascent and top move up 5 and descent and bottom move
            // down 5, while an odd extra of 11 puts the spare pixel below (5 up, 6 down).
            int extra = needHeight - textHeight;

            if (extra > 0) {
                int half = extra / 2;
                fm.descent += extra - half;
                fm.ascent -= half;
                fm.bottom += extra - half;
                fm.top -= half;
            }
        }
        // Because the view was laid out at left 0, getRight equals its measured width, which
        // becomes the span's advance.
        return view.getRight();
    }
}
