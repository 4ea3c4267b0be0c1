package com.vellaza.formbuilderlib.event;

/**
 * The HTTP code of sending a form's answers (SubmitFormJob); 504 when offline.
 */
public class SubmitFormEvent {
    private int code;

    public SubmitFormEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
