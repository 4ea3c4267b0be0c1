package com.vellaza.baselib.utils;

/**
 * Another name for DrawableUtils.
 */
public class DrawableHelper extends DrawableUtils {
}
