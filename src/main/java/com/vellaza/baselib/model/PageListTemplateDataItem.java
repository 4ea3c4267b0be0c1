/*
 * Holds one list-template row as Gson reads it; there are no setters, so the fields keep what
 * deserialization put there.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of a list-template page: a phone row (type "phone") or a regular row.
 */
public class PageListTemplateDataItem {
    String type;
    PageD.Text title;
    /**
     * Gson reads the JSON key phone_number into this camel-case field; without the annotation it
     * would look for the key phoneNumber.
     */
    @SerializedName("phone_number")
    String phoneNumber;
    PageD.Text description;
    @SerializedName("cover_photo")
    String coverPhoto;
    /**
     * Has no annotation, so with Gson's default naming the JSON key must be document_list exactly,
     * and renaming the field would break the mapping.
     */
    List<DocumentList> document_list;

    public String getType() {
        return type;
    }

    public PageD.Text getTitle() {
        return title;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PageD.Text getDescription() {
        return description;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public List<DocumentList> getDocument_list() {
        return document_list;
    }
}
