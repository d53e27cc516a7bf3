/*
 * Plays SVGA animations from URLs one at a time over a given view group, and queues any that
 * arrive while one is running. play adds the URL and calls start, which takes the head of the
 * queue only when nothing is playing, adds a full-size SVGAImageView to the root and decodes the
 * URL. end runs on finish, on a decode error or on a subscriber error; it removes the view and
 * calls start again for the next URL. The same image view is reused for every animation, and
 * isPlaying keeps plays from overlapping.
 */
package com.fendara.ziv.gossip.room.vehicle;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

public class VehiclePlayer {

    private ViewGroup mRootView;
    /**
     * Pending URLs in arrival order. The URL being played has already been removed from it.
     */
    private Queue<String> mVehicle;
    private SVGAImageView svgaImageView;
    /**
     * Set in start before the main-thread hop, so a play call that arrives in the meantime only
     * queues its URL.
     */
    private boolean isPlaying;
    private Disposable subscribe;

    public VehiclePlayer(ViewGroup rootView) {
        this.mRootView = rootView;
        mVehicle = new LinkedList<>();
        svgaImageView = new SVGAImageView(rootView.getContext());
        isPlaying = false;
    }

    public void play(String vehicleUrl) {
        mVehicle.offer(vehicleUrl);
        start();
    }

    private void start() {
        // peek comes before poll so a URL stays queued while another plays. For example, with one
        // animation running and two more play calls, both URLs wait and later end calls start them
        // in order.
        String vehicleUrl = mVehicle.peek();
        if (vehicleUrl != null && !isPlaying) {
            mVehicle.poll();
            isPlaying = true;
            // Delivers the URL on the Android main thread, where the view is added and the
            // callbacks are set.
            subscribe = Observable.just(vehicleUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(final String s) throws Exception {
                            isPlaying = true;
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            svgaImageView.setLayoutParams(params);
                            // A single loop makes onFinished fire once per URL, which lets the
                            // queue advance.
                            svgaImageView.setLoops(1);
                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    end();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(final int i, final double v) {

                                }
                            });
                            mRootView.addView(svgaImageView, params);

                            SVGAParser parser = new SVGAParser(mRootView.getContext());
                            // A malformed URL throws here. The exception reaches the error
                            // consumer, which calls end, so the queue moves on.
                            URL url = new URL(s);
                            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onError() {
                                    end();
                                }

                                @Override
                                public void onComplete(final SVGAVideoEntity svgaVideoEntity) {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    // Guards against onDestroy having cleared the view before
                                    // decoding finished.
                                    if (svgaImageView != null) {
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.startAnimation();
                                    }
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable throwable) throws Exception {
                            end();
                        }
                    });
        }
    }

    /**
     * Stops the pending main-thread delivery and the current animation. The queue is left as it
     * is.
     */
    public void onDestroy() {
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
            svgaImageView.clearAnimation();
            svgaImageView = null;
        }
    }

    private void end() {
        // The flag is cleared before start so the next queued URL can begin at once.
        isPlaying = false;
        if (mRootView != null) {
            mRootView.removeView(svgaImageView);
        }
        start();
    }

}
