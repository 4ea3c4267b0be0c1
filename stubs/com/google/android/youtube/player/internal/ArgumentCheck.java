/*
 * Stand-in for the YouTube Android Player API's argument check (not served by any registry here).
 */
package com.google.android.youtube.player.internal;

import android.text.TextUtils;

public final class ArgumentCheck {

    private ArgumentCheck() {
    }

    /** Returns the value, or throws with the message when it is null or empty. */
    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
