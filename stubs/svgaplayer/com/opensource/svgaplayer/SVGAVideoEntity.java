// Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer, library not served). The
// renderer is not rebuilt, so nothing of the file's content is kept: every animation has the same
// nominal frame rate and length (FPS frames a second, FRAMES frames: one second per loop).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int FPS = 20;
    static final int FRAMES = 20;

    SVGAVideoEntity() {
    }

    /** Length of one loop. */
    long loopMillis() {
        return FRAMES * 1000L / FPS;
    }
}
