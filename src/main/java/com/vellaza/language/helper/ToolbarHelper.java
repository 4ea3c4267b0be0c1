/*
 * Walks the toolbar's direct children and sets the medium face (font type 3) on each TextView,
 * which is how the title and subtitle get it. Call it after the title is set, because Toolbar
 * creates those text views only when a title is given.
 */
package com.vellaza.language.helper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.vellaza.language.font.FontUtils;

/**
 * Gives the toolbar's title texts the app's medium font face.
 */
public class ToolbarHelper {

    public static void applyFont(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(FontUtils.getTypeface(toolbar.getContext(), FontUtils.getFontName(3)));
            }
        }
    }
}
