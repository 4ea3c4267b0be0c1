/*
 * Shows a list of Comments in rows inflated from comment_item, each with the comment text and its
 * creation time. One SimpleDateFormat is shared by all rows. The list is held by reference, so
 * whoever changes it must notify the adapter, and a null list counts as empty.
 */
package com.vellaza.reportlib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaza.baselib.model.Comments;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.reportlib.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One row per comment of a report: the text and the time it was written.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private Context context;
    private List<Comments> comments;
    /**
     * A 12-hour clock with an AM/PM marker, then two spaces before the day. A time of 14:05 prints
     * as "02:05 PM" in an English locale. It uses the device's default locale and time zone, since
     * none is given.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a,  dd MMM, yyyy");

    public CommentAdapter(Context context, List<Comments> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comments comment = comments.get(position);
        holder.commentText.setText(comment.getComment());
        holder.dateTimeText.setText(dateFormat.format(comment.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so onBindViewHolder is never asked for
        // a position.
        return comments == null ? 0 : comments.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        ApplicationTextView commentText, dateTimeText;

        CommentViewHolder(View itemView) {
            super(itemView);
            commentText = (ApplicationTextView) itemView.findViewById(R.id.txtCommentItem);
            dateTimeText = (ApplicationTextView) itemView.findViewById(R.id.txtDateTime);
        }
    }
}
