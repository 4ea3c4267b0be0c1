/*
 * All three getters return the same result: a new StateListDrawable from
 * createStateListDrawable(color), whose pressed state uses 80% of the colour's HSV value and whose
 * disabled and normal states use the colour itself.
 */
package com.vellaza.baselib.util;

import android.graphics.drawable.StateListDrawable;

/**
 * Other names for com.vellaza.baselib.utils.DrawableUtils's state backgrounds.
 */
public class SelectorUtils extends com.vellaza.baselib.utils.DrawableUtils {

    public static StateListDrawable getButtonSelector(int color) {
        return createStateListDrawable(color);
    }

    public static StateListDrawable getImageButtonSelector(int color) {
        return createStateListDrawable(color);
    }

    public static StateListDrawable getLayoutSelector(int color) {
        return createStateListDrawable(color);
    }
}
