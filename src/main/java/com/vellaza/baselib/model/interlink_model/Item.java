/*
 * One interlink, read through Gson: its name, the deep-link host of the screen it opens, and the
 * data that the screen receives as extras.
 */
package com.vellaza.baselib.model.interlink_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @SerializedName("name")
    String name;
    @SerializedName("host")
    String host;
    @SerializedName("folder_name")
    String folderName;
    @SerializedName("is_live")
    boolean live;
    @SerializedName("data")
    List<ListItem> data;

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isLive() {
        return live;
    }

    public List<ListItem> getData() {
        return data;
    }
}
