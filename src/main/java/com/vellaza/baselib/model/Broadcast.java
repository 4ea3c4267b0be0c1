/*
 * One broadcast with its details, read through Gson. Subject, description and sender come as
 * objects holding the text in the requested language.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;
import com.vellaza.baselib.model.interlink_model.Interlink;

import java.util.Date;
import java.util.List;

public class Broadcast {
    @SerializedName("subject")
    Text subject;
    @SerializedName("description")
    Text description;
    @SerializedName("sender")
    Text sender;
    /**
     * A Date parsed by Gson; a value its date format cannot read fails the parse of the whole
     * response.
     */
    @SerializedName("updated_at")
    Date updatedAt;
    @SerializedName("url_title")
    String urlTitle;
    @SerializedName("url")
    String url;
    /**
     * Null, not empty, when the response omits the key, since Gson leaves absent fields at their
     * default.
     */
    @SerializedName("document_list")
    List<DocumentList> documentList;
    @SerializedName("interlinks")
    List<Interlink> interlinks;

    /**
     * Each text field arrives as an object {"text": ...}, so callers read getSubject().getText().
     * A missing object makes the outer getter return null before getText is reached.
     */
    public static class Text {
        @SerializedName("text")
        String text;

        public String getText() {
            return text;
        }
    }

    public Text getSubject() {
        return subject;
    }

    public Text getDescription() {
        return description;
    }

    public Text getSender() {
        return sender;
    }

    public Date getUpdatedAt() {
        return updatedAt;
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

    public List<Interlink> getInterlinks() {
        return interlinks;
    }
}
