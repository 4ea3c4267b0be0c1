package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.LogUtils.
 */
public class LogUtils extends AppLogger {
}
