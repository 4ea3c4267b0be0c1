package com.vellaza.baselib.utils;

import android.content.Context;

/**
 * Unit conversions for text sizes. util.ScreenUtils is another name for it.
 */
public class DisplayUtils {

    /** Converts pixels (e.g. from getDimension) to scaled pixels for setTextSize(float). */
    public static float pixelsToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
