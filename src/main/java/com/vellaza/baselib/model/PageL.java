/*
 * Maps a list page's JSON for Gson: page holds data and interlinks, and data holds the title and
 * its items under "page_title" and "page_data".
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;
import com.vellaza.baselib.model.interlink_model.Interlink;

import java.util.List;

/**
 * A page of the list template: a title, its items and interlinks.
 */
public class PageL {
    Page page;

    public Page getPage() {
        return page;
    }

    public static class Page {
        Data data;
        List<Interlink> interlinks;

        public Data getData() {
            return data;
        }

        public List<Interlink> getInterlinks() {
            return interlinks;
        }
    }

    public static class Data {
        @SerializedName("page_title")
        PageD.Text pageTitle;
        @SerializedName("page_data")
        List<PageListTemplateDataItem> pageData;

        public PageD.Text getPageTitle() {
            return pageTitle;
        }

        public List<PageListTemplateDataItem> getPageData() {
            return pageData;
        }
    }
}
