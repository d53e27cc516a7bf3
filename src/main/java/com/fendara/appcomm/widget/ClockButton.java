/*
 * A button that, once started, disables itself and counts down whole seconds from time, then shows
 * its idle text and enables itself again. The start value comes from the end_time attribute and
 * defaults to 180. The count is a runnable reposted every second on the view's own queue.
 */
package com.fendara.appcomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.fendara.appcomm.R;

public class ClockButton extends AppCompatButton {
    String counted;
    /**
     * Milliseconds per tick; it is also the divisor that turns the remaining time into seconds.
     */
    private final int min = 1000;
    private int time = 180;  //倒计时秒数
    private Runnable runnable;

    public ClockButton(Context context) {
        super(context);
        init(context);
    }

    public ClockButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClockButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        counted = context.getString(R.string.ziv_clock_button_counted);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ClockButton,
                defStyleAttr, 0);
        try {
            time = a.getInt(R.styleable.ClockButton_end_time, time);
        } finally {
            a.recycle();
        }
        setText(counted);
    }

    private void initRunnable() {
        runnable = new Runnable() {
            // Held inside the runnable, so each setClockStart begins a fresh count.
            int remainingTime = time * min;

            @Override
            public void run() {
                // This amounts to remainingTime below one second. With time 3, the button shows 3,
                // 2 and 1 while remainingTime falls to 0, and the next run restores the idle text.
                if (remainingTime <= min && remainingTime != min) {
                    setText(counted);
                    setEnabled(true);
                } else {
                    String counting = getContext().getString(R.string.ziv_clock_button_counting, remainingTime / min);
                    setText(counting);
                    setEnabled(false);
                    remainingTime -= min;
                    postDelayed(this, min);
                }
            }
        };
    }

    public void setClockStart() {
        // A disabled button is either already counting or was disabled by its owner, and both
        // cases are ignored.
        if (!isEnabled()) {
            return;
        }
        initRunnable();
        setEnabled(false);
        post(runnable);
    }

    public void removeClockRunnable() {
        setText(counted);
        setEnabled(true);
        removeCallbacks(runnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the count and restores the idle text so no tick runs on a detached view.
        removeClockRunnable();
        super.onDetachedFromWindow();
    }
}
