/*
 * Gson fills the fields by their names, except the two booleans, which are renamed by annotation.
 * id, name, value, data and flag have setters, but type and the two booleans do not, so they keep
 * what was read.
 */
package com.vellaza.baselib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named value of the user's profile: a custom field (type "select" with its options in data,
 * or a text input) or a category preference (flag = chosen).
 */
public class SimpleObject implements Serializable {

    private int id;
    private String name;
    private String value;
    private String type;
    /**
     * Filled from the JSON key is_editable and read through getIsEditable. It stays false when the
     * key is missing.
     */
    @SerializedName("is_editable")
    private boolean isEditable;
    @SerializedName("is_mandatory")
    private boolean isMandatory;
    /**
     * Null when neither the JSON nor setData supplied a list.
     */
    private ArrayList<String> data;
    /**
     * Has no annotation, so it maps to a JSON key named flag. It can also be changed on the device
     * through setFlag.
     */
    private boolean flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public boolean getIs_mandatory() {
        return isMandatory;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
