/*
 * Holds a gallery page's data and interlinks as Gson reads them. Every field matches its JSON key
 * by its own name, with no @SerializedName, so fields such as cover_photo and document_list keep
 * the keys' underscores and cannot be renamed alone.
 */
package com.vellaza.baselib.model;

import com.vellaza.baselib.model.interlink_model.Interlink;

import java.util.List;

/**
 * A gallery page: cover, title, photos, YouTube videos, documents and interlinks.
 */
public class PageGalleryTemplate {
    Data data;
    List<Interlink> interlinks;

    public Data getData() {
        return data;
    }

    public List<Interlink> getInterlinks() {
        return interlinks;
    }

    public static class Data {
        /**
         * The cover is a full GalleryPhotos, with URL, thumbnail and caption, not just a URL.
         */
        GalleryPhotos cover_photo;
        String title;
        List<DocumentList> document_list;
        List<GalleryVideo> videos;
        List<GalleryPhotos> photos;

        public GalleryPhotos getCover_photo() {
            return cover_photo;
        }

        public String getTitle() {
            return title;
        }

        public List<DocumentList> getDocument_list() {
            return document_list;
        }

        public List<GalleryVideo> getVideos() {
            return videos;
        }

        public List<GalleryPhotos> getPhotos() {
            return photos;
        }
    }
}
