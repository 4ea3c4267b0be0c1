package com.vellaza.baselib.utils;

import android.content.Context;

/**
 * Screen-view events. No analytics service is part of this app, so an event is written to the
 * log. util.AnalyticsHelper, util.EventTracker and the trackScreen helpers are other names for it.
 */
public class AnalyticsHelper {

    private static final String TAG = LogUtils.makeLogTag(AnalyticsHelper.class);

    public static void logScreen(Context context, String screenName, String firstId, String secondId) {
        LogUtils.log(TAG, "screen " + screenName + " " + firstId + " " + secondId);
    }
}
