package com.vellaza.baselib.utils;

/**
 * Another name for AppUtils.
 */
public class AnalyticsUtils extends AppUtils {
}
