/*
 * Stand-in for SectionedRecyclerViewAdapter of the library of that name, 1.1.x (not served for the
 * support library): a RecyclerView adapter that shows its sections one after the other, each as
 * an optional header row followed by the section's own rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Maps each adapter position to a section by walking the sections with a running start offset,
 * counting an optional header row first.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /** View type = section index * TYPES + kind of row. */
    private static final int TYPES = 2;

    private final List<Section> sections = new ArrayList<>();

    public String addSection(Section section) {
        sections.add(section);
        // The key is returned but not kept, unlike the library, which stores each section under it
        // so the key can find it later.
        return UUID.randomUUID().toString();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                boolean header = section.hasHeader() && position == start;
                return i * TYPES + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / TYPES);
        boolean header = viewType % TYPES == VIEW_TYPE_HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int index = position - start;
                if (section.hasHeader()) {
                    if (index == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    index--;
                }
                section.onBindItemViewHolder(holder, index);
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
