/*
 * Adds logScreenView, which passes all four arguments unchanged to the inherited trackScreen, and
 * that logs them through AnalyticsHelper.logScreen.
 */
package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for com.vellaza.baselib.utils.AppUtils.
 */
public class AppUtils extends com.vellaza.baselib.utils.AppUtils {

    public static void logScreenView(Context context, String screenName, String firstId, String secondId) {
        trackScreen(context, screenName, firstId, secondId);
    }
}
