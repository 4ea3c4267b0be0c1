package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.DrawableUtils.
 */
public class DrawableUtils extends com.vellaza.baselib.utils.DrawableUtils {
}
