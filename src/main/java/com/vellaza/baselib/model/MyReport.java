/*
 * The user's reports as the API returns them: {"report": {...}} for one report with its comments,
 * {"reports": [...]} for the list.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class MyReport {

    /**
     * Gson sets only the keys a reply carries, so the field whose key is absent stays null and
     * callers pick the one that matches the request.
     */
    @Expose
    @SerializedName("report")
    private Report report;
    @Expose
    @SerializedName("reports")
    private List<Report> reports;

    public Report getReport() {
        return report;
    }

    public List<Report> getReports() {
        return reports;
    }

    /**
     * Static nested, so Gson can build it with no enclosing MyReport instance.
     */
    public static class Report {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("ref_num")
        private String refNum;
        @Expose
        @SerializedName("address")
        private String address;
        /**
         * The category arrives as an object rather than a string and is read into SimpleObject.
         */
        @Expose
        @SerializedName("category")
        private SimpleObject category;
        /**
         * Parsed to a Date by Gson; an unreadable value fails the whole parse.
         */
        @Expose
        @SerializedName("created_at")
        private Date createdAt;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Null whenever the key is absent, so callers check it before iterating.
         */
        @Expose
        @SerializedName("comments")
        private List<Comments> comments;

        public int getId() {
            return id;
        }

        public String getRefNum() {
            return refNum;
        }

        public String getAddress() {
            return address;
        }

        public SimpleObject getCategory() {
            return category;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }

        public String getImage() {
            return image;
        }

        public List<Comments> getComments() {
            return comments;
        }
    }
}
