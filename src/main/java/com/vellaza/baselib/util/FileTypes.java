package com.vellaza.baselib.util;

/**
 * Another name for {@link ContentTypes}.
 */
public class FileTypes extends ContentTypes {
}
