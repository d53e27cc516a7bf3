/*
 * Draws expanding, fading rings centred in the view. start records a start time and invalidates
 * the view. onDraw derives each ring's progress from elapsed time, drops finished rings, and keeps
 * requesting frames until none remain. The setters apply to every ring, including those already
 * running.
 */
package com.fendara.ziv.gossip.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Speaking ripple behind a seat avatar. Each start() sends out one ring that grows from the initial
 * radius to the edge of the view within the duration while it fades out; rings started while
 * others are still running are drawn together.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> ringStarts = new ArrayList<>();
    private long duration = 2000L;
    private float initialRadius;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    /**
     * Sends out one ring.
     */
    public void start() {
        ringStarts.add(SystemClock.uptimeMillis());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ringStarts.isEmpty()) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted so the outermost ring stays inside the view: a 100x100
        // view with stroke 4 gives 50 - 2 = 48.
        float maxRadius = Math.min(cx, cy) - paint.getStrokeWidth() / 2f;
        // Read once before the loop, because setAlpha below changes the paint's color for every
        // later ring.
        int baseAlpha = Color.alpha(paint.getColor());
        int color = paint.getColor();
        long now = SystemClock.uptimeMillis();
        Iterator<Long> it = ringStarts.iterator();
        while (it.hasNext()) {
            // Example: with duration 2000, initial radius 20 and max radius 48, 1000 ms elapsed
            // gives fraction 0.5, radius 34 and alpha 127 from 255.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            float radius = initialRadius + (maxRadius - initialRadius) * fraction;
            paint.setAlpha((int) (baseAlpha * (1f - fraction)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // Restores the original alpha so the next frame and getColor start from the configured
        // color.
        paint.setColor(color);
        if (!ringStarts.isEmpty()) {
            // Another frame is requested only while rings remain, so the animation stops by itself
            // once the last ring reaches its full duration.
            postInvalidateOnAnimation();
        }
    }
}
