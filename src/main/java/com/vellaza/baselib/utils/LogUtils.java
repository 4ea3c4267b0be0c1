package com.vellaza.baselib.utils;

import android.util.Log;

/**
 * Log tags and debug logging. util.LogUtils, util.AppLogger, util.Logger and the LogTags classes
 * are other names for it.
 */
public class LogUtils {

    private static final String PREFIX = "jci_";
    private static final int MAX_TAG_LENGTH = 23;

    public static String makeLogTag(Class<?> cls) {
        String tag = PREFIX + cls.getSimpleName();
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
