/*
 * An edit field that applies the normal face (font type 1) after construction; every constructor
 * chains to the last one, so no path skips it.
 */
package com.vellaza.language.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import com.vellaza.language.font.FontUtils;

/**
 * A TextInputEditText in the app's normal font face.
 */
public class ApplicationTextInputEditText extends TextInputEditText {

    public ApplicationTextInputEditText(Context context) {
        this(context, null);
    }

    public ApplicationTextInputEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's edit field appearance, as the platform's own
        // constructor would.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ApplicationTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontUtils.getTypeface(context, FontUtils.getFontName(1)));
    }
}
