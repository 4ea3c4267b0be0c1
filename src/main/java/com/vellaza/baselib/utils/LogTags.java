package com.vellaza.baselib.utils;

/**
 * Another name for LogUtils.
 */
public class LogTags extends LogUtils {

    public static String makeTag(Class<?> cls) {
        return makeLogTag(cls);
    }
}
