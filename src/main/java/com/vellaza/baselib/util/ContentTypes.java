package com.vellaza.baselib.util;

/**
 * Content types of uploads that are listed as documents (to download), as opposed to images (shown
 * in the gallery).
 */
public class ContentTypes {

    public static String[] DOCUMENT_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain"
    };
}
