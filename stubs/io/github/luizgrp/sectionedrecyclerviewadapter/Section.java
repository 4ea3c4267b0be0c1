/*
 * Stand-in for Section of the SectionedRecyclerViewAdapter library 1.1.x (not served for the
 * support library): one block of rows, with an optional header row, inside a
 * SectionedRecyclerViewAdapter.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {

    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** Rows of the section, header included. */
    int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("getHeaderViewHolder must be implemented for a header");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
