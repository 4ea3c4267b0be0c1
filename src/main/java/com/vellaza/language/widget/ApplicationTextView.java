/*
 * Every constructor ends in setType(1), so text starts in the normal face; setType can switch the
 * face later, and unknown types fall back to normal.
 */
package com.vellaza.language.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.vellaza.language.font.FontUtils;

/**
 * A TextView in the app's font; setType picks the face (see FontUtils).
 */
public class ApplicationTextView extends AppCompatTextView {

    public ApplicationTextView(Context context) {
        this(context, null);
    }

    public ApplicationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ApplicationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(1);
    }

    /**
     * Typefaces come from FontUtils's cache, so switching faces repeatedly does not reload the
     * font file; e.g. setType(4) gives bold.
     */
    public void setType(int type) {
        setTypeface(FontUtils.getTypeface(getContext(), FontUtils.getFontName(type)));
    }
}
