/*
 * Adds only a factory to SlideshowFragment; newInstance ignores its context and sets no arguments.
 */
package com.vellaza.baselib.ui;

import android.content.Context;

/**
 * Another name for {@link SlideshowFragment}.
 */
public class SlideshowDialog extends SlideshowFragment {

    public static SlideshowDialog newInstance(Context c) {
        return new SlideshowDialog();
    }
}
