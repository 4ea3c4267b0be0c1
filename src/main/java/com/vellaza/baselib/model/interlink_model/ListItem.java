/*
 * One value that an interlink hands to the screen it opens, read through Gson. The type
 * "integer" makes it an int extra; any other type a String extra.
 */
package com.vellaza.baselib.model.interlink_model;

import com.google.gson.annotations.SerializedName;

public class ListItem {
    @SerializedName("key")
    String key;
    @SerializedName("value")
    String value;
    @SerializedName("type")
    String type;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
