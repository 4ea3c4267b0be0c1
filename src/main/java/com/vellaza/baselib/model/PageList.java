/*
 * A Gson-read page row whose equality and hash use only id. Two rows with the same id count as one
 * in a HashSet or in List.contains, even if their titles or images differ. Because setId changes
 * that identity, an entry's id must not change while it sits in a hash-based set.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a bucket's page list. Two rows are equal when their ids are, so a page that a later
 * response repeats is not listed twice.
 */
public class PageList {
    int id;
    @SerializedName("bucket_id")
    int bucketId;
    String bucket_name;
    String header_image;
    String icon_image;
    boolean custom_image;
    String category;
    Data data;

    public static class Data {
        String title;
        String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public boolean isCustom_image() {
        return custom_image;
    }

    public String getCategory() {
        return category;
    }

    public Data getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, and it returns false for null without a separate
        // check.
        return o instanceof PageList && ((PageList) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which agrees with equals: equal ids always give equal
        // hashes.
        return id;
    }
}
