package com.vellaza.baselib.utils;

/**
 * Another name for AppUtils.
 */
public class CommonUtils extends AppUtils {
}
