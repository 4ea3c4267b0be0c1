package com.vellaza.baselib.model;

import java.util.List;

/**
 * One page of the pages of a bucket, with the bucket's name and header image.
 */
public class Pages {
    String bucket_name;
    String image_url;
    List<PageList> pages;
    Pagination pagination;

    public String getBucket_name() {
        return bucket_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<PageList> getPages() {
        return pages;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
