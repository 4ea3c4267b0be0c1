/*
 * Binds a list of broadcasts to a RecyclerView, with one extra footer row after the last broadcast
 * that shows or hides a progress bar. Read state lives in the Forbinary_Broadcast
 * SharedPreferences. Tapping a row stores the broadcast id as a key and opens
 * BroadcastDetailsActivity with that id, and binding marks a row as read only if that key exists.
 * View types 1 and 2 tie getItemViewType to onCreateViewHolder, and getItemCount adds one row for
 * the footer so that its position equals the list size.
 */
package com.vellaza.broadcastlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vellaza.baselib.model.BroadcastList;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.broadcastlib.BroadcastResourceIds;
import com.vellaza.broadcastlib.activity.BroadcastDetailsActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BroadcastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = LogUtils.tagFor(BroadcastListAdapter.class);
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so rows reflect changes to it once the adapter
     * is notified.
     */
    private ArrayList<BroadcastList> broadcasts;
    /**
     * Read only when the footer row is bound.
     */
    boolean footerHidden;
    /**
     * Keys are broadcast ids as strings; only their presence matters, not the stored value.
     */
    SharedPreferences preferences;

    public class BroadcastViewHolder extends RecyclerView.ViewHolder {

        ApplicationTextView subjectView;
        ApplicationTextView departmentView;
        ApplicationTextView dateTimeView;
        ImageView attachmentIcon;
        ImageView interlinkIcon;
        ImageView webIcon;
        LinearLayout itemContainer;
        LinearLayout attachmentsContainer;
        View readView;


        public BroadcastViewHolder(View itemView) {
            super(itemView);
            subjectView = (ApplicationTextView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.txtTopic);
            departmentView = (ApplicationTextView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.txtDepartment);
            dateTimeView = (ApplicationTextView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.txtDateTime);
            attachmentIcon = (ImageView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.imgAttachment);
            interlinkIcon = (ImageView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.imgInterlink);
            webIcon = (ImageView) itemView.findViewById(BroadcastResourceIds.IdResourceIds.imgWeb);
            itemContainer = (LinearLayout) itemView.findViewById(BroadcastResourceIds.IdResourceIds.llRecyclerItemcontainer);
            attachmentsContainer = (LinearLayout) itemView.findViewById(BroadcastResourceIds.IdResourceIds.llAttachmentsContainer);
            readView = itemView.findViewById(BroadcastResourceIds.IdResourceIds.readView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked row's index from getAdapterPosition() is used to look up the broadcast; the
                    // footer holder never gets this listener.
                    int position = getAdapterPosition();
                    // remember the broadcast as read
                    SharedPreferences.Editor preferencesEditor = preferences.edit();
                    // Storing the id before opening the details makes the row show as read the
                    // next time it is bound.
                    preferencesEditor.putBoolean(String.valueOf(BroadcastListAdapter.this.broadcasts.get(position).getId()),true);
                    preferencesEditor.apply();

                    Intent intent = new Intent(context, BroadcastDetailsActivity.class);
                    intent.putExtra("id",broadcasts.get(position).getId());
                    context.startActivity(intent);
                }
            });

        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(BroadcastResourceIds.IdResourceIds.pbFooter);

        }
    }

    public BroadcastListAdapter(Context ctx, List<BroadcastList> broadcasts) {
        this.context = ctx;
        // The cast requires an ArrayList; any other List type throws ClassCastException here.
        this.broadcasts = (ArrayList<BroadcastList>) broadcasts;
        preferences = context.getSharedPreferences("Forbinary_Broadcast", Context.MODE_PRIVATE);
    }

    private RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(BroadcastResourceIds.LayoutResourceIds.broadcast_recycler_list_item, parent, false);
        return new BroadcastViewHolder(v);
    }

    private RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(BroadcastResourceIds.LayoutResourceIds.recyclerview_footer_layout, parent, false);
        return new FooterViewHolder(view);
    }

    // the footer sits right after the last broadcast
    private boolean isFooterPosition(int position) {
        // With 5 broadcasts, positions 0 to 4 are items and position 5 is the footer.
        return position == broadcasts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // These codes must match the cases in onCreateViewHolder, which throws on any other
            // value.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                viewHolder = createItemViewHolder(inflater, parent);
                break;
            case 2:
                viewHolder = createFooterViewHolder(inflater, parent);
                break;
            default:
                // Reached only if getItemViewType returns a code other than 1 or 2.
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    public String formatDate(Date date) {
        // Formats the date as day, short month name, year, full weekday, then a 1-12 hour with
        // minutes and an am/pm marker, in the default locale, and lowercases the whole string.
        return new SimpleDateFormat("d MMM yyyy, EEEE, h:mm aaa").format(date).toLowerCase();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BroadcastViewHolder) {
            BroadcastViewHolder broadcastViewHolder = (BroadcastViewHolder) holder;

            // position is below broadcasts.size here, because the footer position gets the other
            // holder type.
            BroadcastList broadcastList = broadcasts.get(position);
            broadcastViewHolder.subjectView.setText(broadcastList.getSubject());
            broadcastViewHolder.departmentView.setText(broadcastList.getDepartment());
            broadcastViewHolder.dateTimeView.setText(formatDate(broadcastList.getUpdatedAt()));


            // A row counts as read only if its id key exists in the preferences, whatever value
            // that key holds.
            boolean is_read = preferences.contains(String.valueOf(broadcastList.getId()));
            if (broadcastList.isHas_attachment())
                broadcastViewHolder.attachmentIcon.setVisibility(View.VISIBLE);
            else
                broadcastViewHolder.attachmentIcon.setVisibility(View.GONE);

            if (broadcastList.isHas_interlink())
                broadcastViewHolder.interlinkIcon.setVisibility(View.VISIBLE);
            else
                broadcastViewHolder.interlinkIcon.setVisibility(View.GONE);

            if (broadcastList.isHas_weblink())
                broadcastViewHolder.webIcon.setVisibility(View.VISIBLE);
            else
                broadcastViewHolder.webIcon.setVisibility(View.GONE);

            // The icon row is hidden only when none of the three link types is present.
            if (!broadcastList.isHas_attachment() && !broadcastList.isHas_interlink()
                    && !broadcastList.isHas_weblink())
                broadcastViewHolder.attachmentsContainer.setVisibility(View.GONE);
            else
                broadcastViewHolder.attachmentsContainer.setVisibility(View.VISIBLE);


            // Unread rows show the marker view in the primary colour and use text type 4 and the
            // unread background. Read rows use type 2 and the read background, and hide the marker
            // while keeping its space.
            if (!is_read) {
                broadcastViewHolder.readView.setVisibility(View.VISIBLE);
                broadcastViewHolder.subjectView.setType(4);
                broadcastViewHolder.itemContainer.setBackground(context.getResources().getDrawable(BroadcastResourceIds.DrawableResourceIds.broadcast_list_unread_bg_selector));
                broadcastViewHolder.readView.setBackgroundColor(ContextCompat.getColor(context,BroadcastResourceIds.ColorResourceIds.primary_color_one));
            } else {
                broadcastViewHolder.subjectView.setType(2);
                broadcastViewHolder.itemContainer.setBackground(context.getResources().getDrawable(BroadcastResourceIds.DrawableResourceIds.broadcast_list_read_bg_selector));
                broadcastViewHolder.readView.setVisibility(View.INVISIBLE);
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (footerHidden) {
                footerViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the flag and does not notify the adapter, so the footer changes on its next
     * bind.
     */
    public void setFooterHidden(boolean footerHidden) {
        this.footerHidden = footerHidden;
    }

    @Override
    public int getItemCount() {
        if (broadcasts != null) {
            // The extra 1 is the footer row; a null list gives 0 rows, so neither items nor the
            // footer are shown.
            return broadcasts.size() + 1;
        } else {
            return 0;
        }
    }

}
