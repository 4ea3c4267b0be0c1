/*
 * Holds one notification record read through Gson, with each field bound to the JSON key named in
 * its SerializedName annotation. The getters and setters read and write the fields directly, with
 * no checks or copies.
 */
package com.vellaza.baselib.model.notification_logger_model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

public class NotificationItems {
    @SerializedName("body")
    String body;
    @SerializedName("title")
    String title;
    @SerializedName("params")
    HashMap<String,String> notificationParams;
    @SerializedName("item_type")
    String item_type;
    @SerializedName("display_time")
    Date display_time;

    public String getBody() {
        return body;
    }

    public Date getDisplay_time() {
        return display_time;
    }

    public String getItem_type() {
        return item_type;
    }

    public HashMap<String, String> getNotificationParams() {
        return notificationParams;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDisplay_time(Date display_time) {
        this.display_time = display_time;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    /**
     * Stores the given map itself, so later changes to it show through getNotificationParams.
     */
    public void setNotificationParams(HashMap notificationParams) {
        this.notificationParams = notificationParams;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
