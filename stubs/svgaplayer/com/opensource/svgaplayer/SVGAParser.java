// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer.SVGAParser, library not served). The
// renderer is not rebuilt, so files are not decoded: decodeFromAssets reports onComplete when the
// asset exists and onError when it does not; decodeFromURL downloads nothing and reports
// onComplete. Either way the result is a nominal SVGAVideoEntity, reported on the main thread, so
// the callers' load and play steps go on. Companion.shareParser() is the shared parser the Kotlin
// library offers to Java as SVGAParser.Companion.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static SVGAParser shared;

    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            synchronized (SVGAParser.class) {
                if (shared == null) {
                    shared = new SVGAParser(null);
                }
                return shared;
            }
        }
    }

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Gives the parser the context it reads assets with. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        report(found, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        report(true, callback);
    }

    private static void report(boolean ok, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }
}
