package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.AppUtils.
 */
public class Utils extends com.vellaza.baselib.utils.AppUtils {
}
