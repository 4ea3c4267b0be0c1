package com.vellaza.formbuilderlib.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The decoration of the form's pages. Each page fills the screen, so it adds no offsets.
 */
public class FormItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public FormItemDecoration(Context context) {
        this.context = context;
    }
}
