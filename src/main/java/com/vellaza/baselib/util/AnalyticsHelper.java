package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.AnalyticsHelper.
 */
public class AnalyticsHelper extends com.vellaza.baselib.utils.AnalyticsHelper {
}
