// Stand-in for SVGAPlayer's animation callback (com.opensource.svgaplayer, library not served).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    /** The last loop has ended. */
    void onFinished();

    /** A loop has ended and the next one begins. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
