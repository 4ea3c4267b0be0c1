package com.vellaza.baselib.ui;

import android.view.View;

import com.vellaza.baselib.model.DocumentList;

import java.util.ArrayList;

/**
 * Told when a document of a list is tapped: the tapped row's view, its position and the whole
 * list.
 */
public interface OnItemClickListener {
    void onDocumentClick(View view, int position, ArrayList<DocumentList> documents);
}
