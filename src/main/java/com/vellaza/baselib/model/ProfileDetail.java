/*
 * Holds one profile row that callers build by hand: there are no JSON annotations, and every field
 * starts at its Java default until a setter fills it.
 */
package com.vellaza.baselib.model;

import android.content.Context;

import java.util.ArrayList;

/**
 * One row of a profile list: a title and value, with the field's id, type, options and flags.
 * The editable flag holds what the server calls is_editable.
 */
public class ProfileDetail {

    private int id;
    private String itemTitle;
    private String itemValue;
    private String itemType;
    private String category;
    private boolean editable;
    private boolean mandatory;
    private boolean checked;
    /**
     * Boxed, so null means no icon is set, and unboxing it to an int without a check would throw.
     */
    private Integer itemIcon;
    private ArrayList<String> optionList;

    /**
     * A new object starts with id 0, null texts and category, all three flags false, a null icon
     * and a null option list.
     */
    public ProfileDetail(Context context) {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * Reads itemType. The accessor pair uses the name item_type while the field is camel-case, so
     * search for both when renaming.
     */
    public String getItem_type() {
        return itemType;
    }

    public void setItem_type(String itemType) {
        this.itemType = itemType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(Integer itemIcon) {
        this.itemIcon = itemIcon;
    }

    /**
     * Returns the stored list itself, so edits through it change this row. It is null until
     * setOptionList is called.
     */
    public ArrayList<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<String> optionList) {
        this.optionList = optionList;
    }
}
