/*
 * Holds a label and a checked flag with plain getters and setters; the flag starts false.
 */
package com.vellaza.baselib.model;

/**
 * A labelled checkbox row.
 */
public class CheckboxModel {

    private String text;
    private boolean checked;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
