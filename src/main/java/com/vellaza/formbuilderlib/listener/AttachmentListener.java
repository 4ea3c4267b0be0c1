package com.vellaza.formbuilderlib.listener;

import android.view.View;

/**
 * Told which form field's attachment button was tapped, before the file picker opens.
 */
public interface AttachmentListener {
    void onAttachmentClick(View view, int position);
}
