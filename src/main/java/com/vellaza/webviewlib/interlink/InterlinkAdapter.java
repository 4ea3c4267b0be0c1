/*
 * Supplies one section of a sectioned RecyclerView: a header plus one row per link item. The
 * header text depends on the mode string. Each row's icon, and whether a folder-name line is
 * shown, depend on the item's host string. Tapping a row whose data list is non-empty opens the
 * item if it is live, and otherwise starts NotFoundActivity. openItem opens "page_w" items in a
 * custom tab, using the url and title taken from the item's key/value data. Every other host
 * becomes an ACTION_VIEW intent whose URI is a fixed scheme plus the host, with each data pair
 * attached as an extra.
 */
package com.vellaza.webviewlib.interlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellaza.baselib.R;
import com.vellaza.baselib.activity.NotFoundActivity;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.model.interlink_model.ListItem;
import com.vellaza.webviewlib.CustomTabCallback;
import com.vellaza.webviewlib.WebViewLauncher;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class InterlinkAdapter extends StatelessSection {
    String mode;
    Context context;
    List<ListItem> listItems;
    List<Item> items;
    /**
     * Filled by openItem while it scans a "page_w" item's data; each matching key overwrites the
     * previous value.
     */
    String selectedUrl;
    String selectedTitle;


    /**
     * Rows use deeplink_item_layout and the header uses deep_link_header. The item list is stored
     * as passed in, and its size drives the row count.
     */
    public InterlinkAdapter(Context context, String mode, List<Item> items) {
        super(new SectionParameters.Builder(R.layout.deeplink_item_layout)
                .headerResourceId(R.layout.deep_link_header)
                .build());
        this.context = context;
        this.mode = mode;
        this.items = items;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        // "form" and "business_center" get their own titles; any other mode falls back to the info
        // title.
        if (mode.equals("form")) {
            holder.titleText.setText(context.getResources().getString(R.string.title_activity_prapatra));
        } else if (mode.equals("business_center")) {
            holder.titleText.setText(context.getResources().getString(R.string.title_activity_business_center));
        } else {
            holder.titleText.setText(context.getResources().getString(R.string.title_activity_info));
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        listItems = new ArrayList<>();

        holder.nameText.setText(items.get(position).getName());
        // The host comparisons are exact and case-sensitive. The "page_l", "page_d", "page_w" and
        // "page_g" hosts show the folder-name line, while "render_form", "page_list",
        // "broadcast_Detail", "payment_link" and "product_category" hide it.
        if (items.get(position).getHost().equals("render_form")) {
            holder.folderNameLayout.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_iterlinking_form_item_icon);

        } else if (items.get(position).getHost().equals("page_l")) {
            // String concatenation turns the folder name into text whatever its declared type.
            holder.folderNameText.setText("" + items.get(position).getFolderName());
            holder.folderNameLayout.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_list_shapes);

        } else if (items.get(position).getHost().equals("page_d")) {
            holder.folderNameText.setText("" + items.get(position).getFolderName());
            holder.folderNameLayout.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_detail_shapes);

        } else if (items.get(position).getHost().equals("page_w")) {
            holder.folderNameText.setText("" + items.get(position).getFolderName());
            holder.folderNameLayout.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_web_shapes);

        } else if (items.get(position).getHost().equals("page_g")) {
            holder.folderNameText.setText("" + items.get(position).getFolderName());
            holder.folderNameLayout.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.ic_gallery_shape);

        } else if (items.get(position).getHost().equals("page_list")) {
            holder.folderNameLayout.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_interlinking_folder_icon);

        }else if(items.get(position).getHost().equals("broadcast_Detail")){
            holder.folderNameLayout.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_interlinking_folder_icon);

        }else if(items.get(position).getHost().equals("payment_link")){
            holder.folderNameLayout.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_interlink_payment_link);
        }else if(items.get(position).getHost().equals("product_category")){
            holder.folderNameLayout.setVisibility(View.GONE);
            holder.iconView.setImageResource(R.drawable.ic_interlink_product_category);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on items with null or empty data do nothing, because openItem has no keys
                // to read. The position is the one captured when the row was bound.
                if (items.get(position).getData() != null && items.get(position).getData().size() > 0) {
                    Item item = items.get(position);
                    // Non-live items lead to the not-found screen instead of their target.
                    if (item.isLive()) {
                        openItem(item, context);
                    }else{
                        context.startActivity(new Intent(context, NotFoundActivity.class));
                    }
                }
            }
        });

    }

    public void openItem(Item clickedItem, Context context) {
        listItems = clickedItem.getData();
        // Web pages open in a custom tab; every other host is routed through a deep-link intent.
        if (clickedItem.getHost().equals("page_w")) {
            // Keys are matched case-insensitively, so "URL" and "url" both match. If a key appears
            // more than once, the last value wins.
            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).getKey().equalsIgnoreCase("url")) {
                    selectedUrl = listItems.get(i).getValue();
                }
                if (listItems.get(i).getKey().equalsIgnoreCase("title")) {
                    selectedTitle = listItems.get(i).getValue();
                }
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.primary_color_one));
            builder.setShowTitle(true);
            // The cast requires the context passed in to be an Activity.
            WebViewLauncher.openCustomTab((Activity) context, builder.build(), Uri.parse(selectedUrl), selectedTitle, new CustomTabCallback());
        } else {
            // For example, host "page_d" becomes the scheme prefix followed by "page_d". The
            // activity that handles that URI reads the extras added below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp_demo://" + clickedItem.getHost()));
            for (int i = 0; i < listItems.size(); i++) {
                // Values typed as "integer" are passed as int extras, everything else as strings.
                if (listItems.get(i).getType().equals("integer")) {
                    // The type check is case-sensitive. A pair {key "id", type "integer", value
                    // "42"} becomes the int extra 42, while type "Integer" would pass the string
                    // "42". A value that is not a valid number makes parseInt throw
                    // NumberFormatException.
                    intent.putExtra(listItems.get(i).getKey(), Integer.parseInt(listItems.get(i).getValue()));
                } else {
                    intent.putExtra(listItems.get(i).getKey(), listItems.get(i).getValue());
                }
            }

            // Added after the data extras, so it overrides any data pair that has the same key.
            intent.putExtra("is_interlink_screen", true);
            // If no activity matches the URI, startActivity throws ActivityNotFoundException.
            context.startActivity(intent);
        }

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Holds the header's single title view.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        TitleViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.txtTitle);
        }
    }

    /**
     * Caches the row's views, looked up once per holder, so that binding does not search the
     * layout again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentLayout;
        private LinearLayout itemLayout;
        private TextView nameText;
        private ImageView iconView;
        private LinearLayout folderNameLayout;
        private TextView folderNameText;

        ItemViewHolder(View v) {
            super(v);
            parentLayout = (LinearLayout) v.findViewById(R.id.llParentLayout);
            itemLayout = (LinearLayout) v.findViewById(R.id.llItemLayout);
            nameText = (TextView) v.findViewById(R.id.txtItemLink);
            iconView = (ImageView) v.findViewById(R.id.imgItemLink);
            folderNameLayout = (LinearLayout) v.findViewById(R.id.llFolderName);
            folderNameText = (TextView) v.findViewById(R.id.txtFolderName);
        }
    }
}
