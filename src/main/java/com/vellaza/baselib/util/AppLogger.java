/*
 * Adds tagFor, which returns whatever the inherited makeLogTag builds for the given class.
 */
package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.LogUtils.
 */
public class AppLogger extends com.vellaza.baselib.utils.LogUtils {

    public static String tagFor(Class<?> cls) {
        return makeLogTag(cls);
    }
}
