/*
 * Shows documents in a RecyclerView by file name and reports taps. onCreateViewHolder inflates a
 * row and builds a holder, which attaches its click handler once per view. onBindViewHolder then
 * only sets the name for the current position, so a recycled row keeps the same handler.
 */
package com.vellaza.baselib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellaza.baselib.R;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.ui.DocumentClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per document, showing its file name. A tap hands the row's position and the whole list
 * to the listener. The list is the caller's own, so rows follow it once the adapter is notified.
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {

    private Context context;
    /**
     * Must be set before any tap, since the click handler calls it without a null check.
     */
    private DocumentClickListener listener;
    private List<DocumentList> documents;

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtPdfName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows the adapter's current order
                    // rather than the order at bind. The listener gets a fresh ArrayList copy, so
                    // changes it makes to that list do not reach the rows.
                    listener.onDocumentClick(v, getAdapterPosition(), new ArrayList<>(documents));
                }
            });
        }
    }

    public DocumentListAdapter(Context context, DocumentClickListener listener, List<DocumentList> documents) {
        this.context = context;
        this.listener = listener;
        this.documents = documents;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pdf_recycler_item, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.nameView.setText(documents.get(position).getUploadFileName());
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }
}
