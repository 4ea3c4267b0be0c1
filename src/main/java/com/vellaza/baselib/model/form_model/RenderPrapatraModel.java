package com.vellaza.baselib.model.form_model;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.baselib.model.interlink_model.Interlink;

import java.util.List;

/**
 * The answer of getFormFields: the form's fields, its interlinks and the web link shown after a
 * submit.
 */
public class RenderPrapatraModel {
    private List<Prapatra> prapatraList;
    private List<Interlink> interlinks;
    private String url;
    private String url_title;

    public List<Prapatra> getPrapatraList() {
        return prapatraList;
    }

    public List<Interlink> getInterlinks() {
        return interlinks;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_title() {
        return url_title;
    }
}
