package com.vellaza.baselib.model;

/**
 * One option of a choice question. is_default holds the server's default and, while the form is
 * filled in, the current selection.
 */
public class ChoiceOptions {
    private String id;
    private String text;
    private String image;
    private boolean is_default;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
