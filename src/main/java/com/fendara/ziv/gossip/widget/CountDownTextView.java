/*
 * A TextView that counts down once per second toward an end time and hides itself at the end.
 * initEndTime stores the target in epoch milliseconds; attaching to a window starts the count and
 * detaching disposes it. The end time must therefore be set before the view is attached, since
 * setting it later does not restart the count.
 */
package com.fendara.ziv.gossip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fendara.commutils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownTextView extends AppCompatTextView {
    private long endTime;
    private Disposable redPacketCountDownSub;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initEndTime(long endTime) {
        this.endTime = endTime;
    }

    private void countDown() {
        // Whole seconds left, truncated: 5.8 s left gives 5, and anything under one second returns
        // without a count.
        long len = (endTime - System.currentTimeMillis()) / 1000;
        cancelCountDown();
        if (len < 1) {
            return;
        }
        // Emits 0..len-1 starting at once, one per second; the map turns these into len down to 1,
        // so len 5 gives 5,4,3,2,1.
        redPacketCountDownSub = Observable.intervalRange(0, len, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return len - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The final value 1 hides the view instead of showing it, so with len 5
                        // only 5,4,3,2 appear as text, formatted by TimeUtils from milliseconds.
                        if (aLong == 1) {
                            setVisibility(GONE);
                        } else {
                            String time = TimeUtils.generateTime(aLong * 1000);
                            setText(time);
                        }

                    }
                });
    }

    private void cancelCountDown() {
        if (redPacketCountDownSub != null && !redPacketCountDownSub.isDisposed()) {
            redPacketCountDownSub.dispose();
            redPacketCountDownSub = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countDown();
    }
}
