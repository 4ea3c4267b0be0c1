package com.vellaza.baselib.utils;

/**
 * Hook called right after a screen finishes itself.
 */
public class ActivityUtils {

    private static final String TAG = LogUtils.makeLogTag(ActivityUtils.class);

    public static void onActivityFinished() {
        LogUtils.log(TAG, "activity finished");
    }
}
