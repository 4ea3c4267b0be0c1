package com.vellaza.formbuilderlib.event;

import com.vellaza.baselib.model.form_model.RenderPrapatraModel;

/**
 * The result of getFormFields: the model and the HTTP code, 0 on a network failure.
 */
public class FetchFormFieldsEvent {
    private RenderPrapatraModel model;
    private int code;

    public FetchFormFieldsEvent(RenderPrapatraModel model, int code) {
        this.model = model;
        this.code = code;
    }

    public RenderPrapatraModel getModel() {
        return model;
    }

    public int getCode() {
        return code;
    }
}
