/*
 * Reads a view's on-screen position and bounds, and converts dp to pixels using the display
 * metrics of the Application held by Utils.
 */
package com.fendara.commutils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class SizeUtils {


    public static int[] getLocationOnScreen(View view) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        return ints;
    }

    public static Rect getRectOnScreen(View view) {
        int[] loc = getLocationOnScreen(view);
        int x = loc[0];
        int y = loc[1];
        int r = x + view.getMeasuredWidth();
        int b = y + view.getMeasuredHeight();
        // Adds the measured size to the on-screen top-left, e.g. a 100x50 view at (10,20) gives
        // (10,20,110,70); an unmeasured view gives a zero-size rect.
        return new Rect(x, y, r, b);
    }

    public static float dip2px(float dpValue) {
        // Requires Utils.init first; e.g. 16dp at density 2.0 returns 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Utils.getApp().getResources()
                .getDisplayMetrics());
    }
}
