/*
 * Passes its context, click listener and document list unchanged to DocumentListAdapter, adding no
 * behavior of its own.
 */
package com.vellaza.baselib.adapter;

import android.content.Context;

import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.ui.DocumentClickListener;

import java.util.List;

/**
 * Another name for {@link DocumentListAdapter}.
 */
public class DocumentAdapter extends DocumentListAdapter {

    public DocumentAdapter(Context context, DocumentClickListener listener, List<DocumentList> documents) {
        super(context, listener, documents);
    }
}
