package com.vellaza.baselib.model;

/**
 * A page of the gallery template.
 */
public class PageG {
    PageGalleryTemplate page;

    public PageGalleryTemplate getPage() {
        return page;
    }
}
