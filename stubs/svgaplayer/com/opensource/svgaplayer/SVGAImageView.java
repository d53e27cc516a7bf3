// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView, library not served): an
// ImageView that "plays" the SVGADrawable set on it. The renderer is not rebuilt, so nothing is
// drawn; the timing is kept: startAnimation plays `loops` loops of the animation's nominal length
// (0 loops = endlessly), reporting onRepeat between loops and onFinished after the last one, on the
// main thread. stopAnimation ends playback without reporting; stopAnimation(true) and clear() drop
// the shown drawable.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** The timing runs whether or not the view is in a window, as an animator would. */
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loops;
    private SVGACallback callback;
    private boolean animating;
    private int loopsPlayed;
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How many times the animation plays; 0 plays it endlessly. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the SVGADrawable shown now from its start; does nothing without one. */
    public void startAnimation() {
        stopAnimation(false);
        SVGAVideoEntity videoItem = videoItem();
        if (videoItem == null) {
            return;
        }
        animating = true;
        loopsPlayed = 0;
        // An endless animation has no end to report, so nothing is scheduled for it.
        if (loops > 0) {
            main.postDelayed(loopEnd, videoItem.loopMillis());
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        main.removeCallbacks(loopEnd);
        animating = false;
        if (clear) {
            clear();
        }
    }

    /** Drops the animation shown, leaving the view empty. */
    public void clear() {
        setImageDrawable(null);
    }

    private void onLoopEnd() {
        SVGAVideoEntity videoItem = videoItem();
        loopsPlayed++;
        if (loopsPlayed < loops && videoItem != null) {
            if (callback != null) {
                callback.onRepeat();
            }
            main.postDelayed(loopEnd, videoItem.loopMillis());
            return;
        }
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    private SVGAVideoEntity videoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }
}
