/*
 * toColorStateList returns createColorStateList's result, a ColorStateList holding that one colour
 * for every state.
 */
package com.vellaza.baselib.util;

import android.content.res.ColorStateList;

/**
 * Another name for com.vellaza.baselib.utils.DrawableUtils.createColorStateList.
 */
public class ColorUtils extends com.vellaza.baselib.utils.DrawableUtils {

    public static ColorStateList toColorStateList(int color) {
        return createColorStateList(color);
    }
}
