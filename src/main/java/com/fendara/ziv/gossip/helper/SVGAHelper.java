/*
 * Plays SVGA animations on an SVGAImageView, decoded either from a network URL or from an app
 * asset, and prepares the shared parser and an HTTP response cache for the downloads. setCache is
 * meant to run before URL playback. Each play call builds its own SVGAParser, and the parser's
 * completion callback wraps the decoded entity in an SVGADrawable, sets it on the view and starts
 * it. stop halts and clears the view's animation.
 */
package com.fendara.ziv.gossip.helper;

import android.content.Context;
import android.net.http.HttpResponseCache;

import com.fendara.commutils.Preconditions;
import com.fendara.commutils.dao.file.FileUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class SVGAHelper {

    public static void setCache(Context context){
        SVGAParser.Companion.shareParser().init(context);
        File cacheDir = new File(FileUtils.provideImageFile(), "svga");
        // 1024 * 1024 * 128 = 134,217,728 bytes (128 MiB); the product still fits in an int before
        // it widens to long.
        long maxSize = 1024 * 1024 * 128;
        try {
            // Installs the process-wide HttpResponseCache used by URLConnection downloads; an
            // IOException is only printed, so playback still runs without a cache.
            HttpResponseCache.install(cacheDir, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void play(SVGAImageView view, String url){
        // Defaults to a loop count of 1, whereas playLocal defaults to 0.
        play(view, url, 1);
    }

    public static void play(SVGAImageView view, String url, int loop){
        Preconditions.checkNotNull(view);
        // The loop count is set before decoding starts, so it is already in place when the
        // callback calls startAnimation.
        view.setLoops(loop);
        SVGAParser parser = new SVGAParser(view.getContext());
        try {
            // Decoding is asynchronous. A malformed url string fails synchronously in new URL,
            // lands in the catch below, and leaves the view unchanged.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    if (view != null){
                        view.setImageDrawable(drawable);
                        view.startAnimation();
                    }
                }

                @Override
                public void onError() {
                    Logger.e("异常打印: onError");
                }
            });
        } catch (MalformedURLException e) {
            Logger.e("异常打印: "+e.toString());
            e.printStackTrace();
        }
    }

    public static void stop(SVGAImageView view){
        view.stopAnimation();
        view.clearAnimation();
    }

    public static void playLocal(SVGAImageView view, String url){
        playLocal(view, url, 0);
    }

    public static void playLocal(SVGAImageView view, String url, int loop){
        Preconditions.checkNotNull(view);
        view.setLoops(loop);
        SVGAParser parser = new SVGAParser(view.getContext());
        try {
            // Here url is an asset path rather than a network address, and any exception from the
            // call is caught and logged.
            parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    if (view != null){
                        view.setImageDrawable(drawable);
                        view.startAnimation();
                    }
                }

                @Override
                public void onError() {
                    Logger.e("异常打印: onError");
                }
            });
        } catch (Exception e) {
            Logger.e("异常打印: "+e.toString());
            e.printStackTrace();
        }
    }
}
