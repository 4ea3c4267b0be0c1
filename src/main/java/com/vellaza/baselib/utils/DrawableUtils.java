package com.vellaza.baselib.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Backgrounds with pressed/disabled/normal states built from colours. DrawableHelper,
 * util.DrawableUtils, util.SelectorUtils and util.ColorUtils are other names for it.
 */
public class DrawableUtils {

    /** Pressed state in a darker shade of the colour, normal state in the colour itself. */
    public static StateListDrawable createStateListDrawable(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return createStateListDrawable(Color.HSVToColor(Color.alpha(color), hsv), color, color);
    }

    public static StateListDrawable createStateListDrawable(int pressedColor, int disabledColor, int normalColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        states.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(disabledColor));
        states.addState(new int[]{}, new ColorDrawable(normalColor));
        return states;
    }

    public static StateListDrawable getButtonStates(int color) {
        return createStateListDrawable(color);
    }

    public static StateListDrawable createSelector(int color) {
        return createStateListDrawable(color);
    }

    public static ColorStateList createColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
