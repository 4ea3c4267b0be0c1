package com.vellaza.baselib.util;

/**
 * Another name for com.vellaza.baselib.utils.LogUtils.
 */
public class LogTags extends com.vellaza.baselib.utils.LogTags {
}
