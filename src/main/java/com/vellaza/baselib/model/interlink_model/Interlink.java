/*
 * One group of interlinks (links to other screens) of a broadcast, page or form, read through
 * Gson. The type ("form", "business_center", anything else = info) picks the group's title.
 */
package com.vellaza.baselib.model.interlink_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interlink {
    @SerializedName("type")
    String type;
    @SerializedName("items")
    List<Item> items;

    public String getType() {
        return type;
    }

    public List<Item> getItems() {
        return items;
    }
}
