/*
 * One comment on a report (the name is plural, the object is one comment).
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comments {

    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    public String getComment() {
        return comment;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
