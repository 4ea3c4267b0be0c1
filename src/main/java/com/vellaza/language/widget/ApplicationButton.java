/*
 * A button that gets the medium face (font type 3) on every constructor path, because the one- and
 * two-argument constructors both chain into the three-argument one.
 */
package com.vellaza.language.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.vellaza.language.font.FontUtils;

/**
 * A Button in the app's medium font face.
 */
public class ApplicationButton extends AppCompatButton {

    public ApplicationButton(Context context) {
        this(context, null);
    }

    public ApplicationButton(Context context, AttributeSet attrs) {
        // Passing buttonStyle keeps the theme's default button look, including when the button is
        // inflated from XML.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ApplicationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontUtils.getTypeface(context, FontUtils.getFontName(3)));
    }
}
