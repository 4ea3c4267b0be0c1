/*
 * Write-only request body: callers fill the four fields through setters, and Gson writes them
 * under the annotated keys; there are no getters.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of requestAccess: who asks for access and how to reach them.
 */
public class RequestAccessModel {
    @SerializedName("name")
    private String name;
    /**
     * A field left unset stays null, and Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("mobile_number")
    private String mobile_number;
    @SerializedName("email")
    private String email;
    @SerializedName("comment")
    private String comment;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
