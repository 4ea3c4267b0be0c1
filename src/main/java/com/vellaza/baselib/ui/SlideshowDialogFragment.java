/*
 * Adds only a factory to SlideshowFragment; newInstance does not read its context and sets no
 * arguments.
 */
package com.vellaza.baselib.ui;

import android.content.Context;

/**
 * Another name for {@link SlideshowFragment}.
 */
public class SlideshowDialogFragment extends SlideshowFragment {

    public static SlideshowDialogFragment newInstance(Context c) {
        return new SlideshowDialogFragment();
    }
}
