/*
 * One row of the broadcast list, read through Gson: what the row shows and which icons it gets.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BroadcastList {
    /**
     * Primitive, so a missing id reads as 0.
     */
    @SerializedName("id")
    int id;
    @SerializedName("subject")
    String subject;
    @SerializedName("department")
    String department;
    /**
     * Parsed to a Date by Gson; an unreadable value fails the parse of the whole list.
     */
    @SerializedName("updated_at")
    Date updatedAt;
    /**
     * The three has_* flags read as false when the response omits them, since Gson leaves absent
     * fields untouched.
     */
    @SerializedName("has_attachment")
    boolean has_attachment;
    @SerializedName("has_interlink")
    boolean has_interlink;
    @SerializedName("has_weblink")
    boolean has_weblink;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDepartment() {
        return department;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isHas_attachment() {
        return has_attachment;
    }

    public boolean isHas_interlink() {
        return has_interlink;
    }

    public boolean isHas_weblink() {
        return has_weblink;
    }
}
