/*
 * track passes its arguments to the inherited logScreen, which writes them as one log line; a null
 * id prints as the text null.
 */
package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for com.vellaza.baselib.utils.AnalyticsHelper.
 */
public class EventTracker extends com.vellaza.baselib.utils.AnalyticsHelper {

    public static void track(Context context, String eventName, String firstId, String secondId) {
        logScreen(context, eventName, firstId, secondId);
    }
}
