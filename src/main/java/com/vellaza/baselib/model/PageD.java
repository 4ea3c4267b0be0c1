/*
 * Mirrors the nested JSON of a detail page so Gson can read it in one pass. The root holds "page",
 * which holds "data" and "interlinks", and data holds the language texts, cover, link and document
 * list. Fields without @SerializedName match their JSON keys by name, so renaming one of them
 * changes the key Gson looks for.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;
import com.vellaza.baselib.model.interlink_model.Interlink;

import java.util.List;

/**
 * A page of the detail template: title, description, cover, link, documents and interlinks.
 */
public class PageD {
    Page page;

    public Page getPage() {
        return page;
    }

    public static class Page {
        Data data;
        @SerializedName("interlinks")
        List<Interlink> interlinkList;

        public Data getData() {
            return data;
        }

        public List<Interlink> getInterlinkList() {
            return interlinkList;
        }
    }

    public static class Data {
        Text title;
        Text description;
        @SerializedName("cover_photo")
        String coverPhoto;
        @SerializedName("url_title")
        String urlTitle;
        String url;
        @SerializedName("document_list")
        List<DocumentList> documentList;

        public Text getTitle() {
            return title;
        }

        public Text getDescription() {
            return description;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public String getUrl() {
            return url;
        }

        public List<DocumentList> getDocumentList() {
            return documentList;
        }
    }

    /**
     * A text of a page in the chosen language.
     */
    public static class Text {
        /**
         * Also used by PageL for its page title, so a change here reaches that model too.
         */
        String text;

        public String getText() {
            return text;
        }
    }
}
