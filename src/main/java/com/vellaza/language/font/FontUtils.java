package com.vellaza.language.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's font faces, shipped as assets/fonts/<name>.ttf. A font type is the number that
 * the text widgets take: 1 normal, 2 light, 3 medium, 4 bold.
 */
public class FontUtils {

    private static final String[] FONT_NAMES = {"helvetica_normal", "helvetica_light", "helvetica_medium", "helvetica_bold"};
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /** The font name for a font type; unknown types get the normal face. */
    public static String getFontName(int type) {
        return type >= 1 && type <= FONT_NAMES.length ? FONT_NAMES[type - 1] : FONT_NAMES[0];
    }

    public static Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
