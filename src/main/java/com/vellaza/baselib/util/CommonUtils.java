/*
 * trackPageView forwards its four arguments to the inherited trackScreen, which logs the screen
 * view through AnalyticsHelper.
 */
package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for com.vellaza.baselib.utils.AppUtils.
 */
public class CommonUtils extends com.vellaza.baselib.utils.AppUtils {

    public static void trackPageView(Context context, String screenName, String firstId, String secondId) {
        trackScreen(context, screenName, firstId, secondId);
    }
}
