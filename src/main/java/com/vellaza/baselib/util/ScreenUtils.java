/*
 * pxToSp divides px by scaledDensity through pixelsToSp; for example, 42 px at a scaledDensity of
 * 2.625 gives 16 sp.
 */
package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for com.vellaza.baselib.utils.DisplayUtils.
 */
public class ScreenUtils extends com.vellaza.baselib.utils.DisplayUtils {

    public static float pxToSp(float px, Context context) {
        return pixelsToSp(px, context);
    }
}
