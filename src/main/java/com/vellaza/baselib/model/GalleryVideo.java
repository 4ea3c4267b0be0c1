package com.vellaza.baselib.model;

/**
 * A YouTube video of a gallery page.
 */
public class GalleryVideo {
    String thumbnail_url;
    String youtube_id;

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getYoutube_id() {
        return youtube_id;
    }
}
