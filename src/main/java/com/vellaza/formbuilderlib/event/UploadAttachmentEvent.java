package com.vellaza.formbuilderlib.event;

/**
 * The HTTP code of uploading a form's attachments (SubmitFormJob); 504 when offline.
 */
public class UploadAttachmentEvent {
    private int code;

    public UploadAttachmentEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
