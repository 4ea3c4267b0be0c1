/*
 * Binds a list of page data items into a RecyclerView as two row kinds: items whose type is
 * "phone" get a title and phone number row, and all others get a title, description and cover
 * photo row. getItemViewType picks the kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and attaches a click handler. Tapping a phone row asks in a dialog
 * whether to call and, on yes, passes the number to callNumber. Tapping a regular row packs its
 * title, description, cover photo and document list into a Bundle and shows a PopupFragment.
 */
package com.vellaza.infocenterlib.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.model.PageListTemplateDataItem;
import com.vellaza.baselib.ui.OnItemClickListener;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.fragment.PopupFragment;
import com.vellaza.infocenterlib.ui.ImageTransformation;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views are filled directly from the item list on every bind. The fields lastPosition,
 * selectedDescription and documentList are shared by all rows, and each bind or click overwrites
 * them.
 */
public class PageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to it show up
     * in the rows.
     */
    private ArrayList<PageListTemplateDataItem> items;
    FragmentManager fragmentManager;
    /**
     * Written by each regular-row click just before it goes into the popup Bundle; it holds "-"
     * when the tapped item has no description text.
     */
    String selectedDescription = "";
    /**
     * The document list of the most recently tapped regular row, put into the popup Bundle as a
     * Serializable.
     */
    private ArrayList<DocumentList> documentList;
    OnItemClickListener listener;
    /**
     * Starts at -1 so that the very first bind, at position 0, counts as moving forward and uses
     * the upward animation.
     */
    int lastPosition = -1;

    /**
     * The list must be an ArrayList at runtime and the context must be an AppCompatActivity,
     * because both are cast here. The support fragment manager taken from that activity is later
     * used to show the popup.
     */
    public PageItemAdapter(Context context, OnItemClickListener onItemClickListner, List<PageListTemplateDataItem> objects) {
        this.items = (ArrayList<PageListTemplateDataItem>) objects;
        this.context = context;
        this.listener = onItemClickListner;
        fragmentManager = ((AppCompatActivity) this.context).getSupportFragmentManager();
    }

    private RecyclerView.ViewHolder createPhoneViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.page_l_phone_item, parent, false);
        return new PhoneViewHolder(view);
    }

    private RecyclerView.ViewHolder createRegularViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.page_l_regular_item, parent, false);
        return new RegularViewHolder(view);
    }

    /**
     * Calls equals on getType(), so an item with a null type throws here. Any other type,
     * including an empty one, maps to the regular row.
     */
    @Override
    public int getItemViewType(int position) {

        // 0 = phone item, 1 = regular item
        if (items.get(position).getType().equals("phone")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            holder = createPhoneViewHolder(inflater, parent);
        } else if (viewType == 1) {
            holder = createRegularViewHolder(inflater, parent);
        } else {
            // getItemViewType only returns 0 or 1, so this branch is reached only when another
            // view type is passed in from elsewhere.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure you're using types correctly");
        }

        return holder;
    }

    /**
     * Holds the views of a phone row. The frame layout is the view that onBindViewHolder raises
     * with elevation.
     */
    public class PhoneViewHolder extends RecyclerView.ViewHolder {


        private ApplicationTextView titleView, phoneNumberView;
        private ImageView imageView;
        private View lineView;
        private FrameLayout frameLayout;

        public PhoneViewHolder(View itemView) {
            super(itemView);

            titleView = (ApplicationTextView) itemView.findViewById(R.id.infocenterlib_item_title);
            phoneNumberView = (ApplicationTextView) itemView.findViewById(R.id.infocenterlib_item_phone_number);
            imageView = (ImageView) itemView.findViewById(R.id.infocenterlib_item_image);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frame_layout_bg);
            lineView = itemView.findViewById(R.id.viewLineL);

        }
    }

    /**
     * Holds the views of a regular row. Its image view is raised with elevation during binding.
     */
    public class RegularViewHolder extends RecyclerView.ViewHolder {

        private ApplicationTextView titleView;
        private ApplicationTextView descriptionView;
        private ImageView imageView;
        private View lineView;

        public RegularViewHolder(View itemView) {
            super(itemView);

            titleView = (ApplicationTextView) itemView.findViewById(R.id.infocenterlib_item_title);
            descriptionView = (ApplicationTextView) itemView.findViewById(R.id.infocenterlib_item_description);
            imageView = (ImageView) itemView.findViewById(R.id.infocenterlib_item_image);
            lineView = itemView.findViewById(R.id.viewLineR);

        }
    }


    /**
     * ACTION_DIAL only opens a dialer with the number filled in and does not place the call
     * itself. The resolveActivity check skips the start when no installed app handles tel: URIs,
     * which would otherwise make startActivity throw ActivityNotFoundException.
     */
    public void callNumber(Context context, String number) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // lastPosition follows the bound row, so the next row animates up when scrolling forward
        // and down when scrolling back.
        Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition) ? R.anim.down_to_top_scroll
                        : R.anim.top_to_down_scroll);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        if (holder instanceof PhoneViewHolder) {

            final PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
            phoneViewHolder.titleView.setText(items.get(position).getTitle().getText());
            phoneViewHolder.phoneNumberView.setText(items.get(position).getPhoneNumber());

            // The handler captures the position from bind time. The dialog title and the number
            // dialed both come from whatever item is at that index when the user taps.
            phoneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final String yes = context.getResources().getString(R.string.call_yes);
                    final String no = context.getResources().getString(R.string.call_no);
                    String title = context.getResources().getString(R.string.call_title) + " " + items.get(position).getTitle().getText() + " ("+items.get(position).getPhoneNumber()+")?";
                    final CharSequence[] options = {yes, no};

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title);
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The branch is chosen by comparing the tapped label text with the
                            // call_yes and call_no strings, so which action runs depends on those
                            // two resources having different texts.
                            if (options[which].equals(yes)) {
                                callNumber(context, items.get(position).getPhoneNumber());
                            } else if (options[which].equals(no)) {
                                dialog.dismiss();
                            }

                        }
                    });

                    builder.show();
                }
            });

            ViewCompat.setElevation(phoneViewHolder.frameLayout, 5);

            // Only the last row loses its divider; with 4 items, position 3 has none. The VISIBLE
            // branch undoes a GONE left behind when a recycled holder last showed the final row.
            if (position == items.size() - 1) {
                phoneViewHolder.lineView.setVisibility(View.GONE);
            } else {
                phoneViewHolder.lineView.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof RegularViewHolder) {

            RegularViewHolder regularViewHolder = (RegularViewHolder) holder;
            regularViewHolder.titleView.setText(items.get(position).getTitle().getText());

            // A null description clears the text that a recycled holder showed.
            if (items.get(position).getDescription() != null) {
                regularViewHolder.descriptionView.setText(items.get(position).getDescription().getText());
            } else {
                regularViewHolder.descriptionView.setText("");
            }


            // A null or empty cover photo URL skips Picasso and shows the default image at once.
            // Otherwise Picasso shows the default as a placeholder while loading and again if the
            // load fails.
            if (!TextUtils.isEmpty(items.get(position).getCoverPhoto())) {

                Picasso.with(context).load(items.get(position).getCoverPhoto()).
                        transform(new ImageTransformation()).fit().centerCrop().error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image).into(regularViewHolder.imageView);

            } else {
                regularViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                regularViewHolder.imageView.setImageResource(R.drawable.ic_default_product_image);

            }

            // The position is stored on the row view, and the click handler reads it back from the
            // tag at click time.
            regularViewHolder.itemView.setTag(position);
            ViewCompat.setElevation(regularViewHolder.imageView, 10);

            regularViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (v.getTag() != null) {

                        int position = (int) v.getTag();

                        // Falls back to "-" when either the description object or its text is
                        // null, so the popup always receives a non-null description.
                        if (items.get(position).getDescription() != null && items.get(position).getDescription().getText() != null) {
                            selectedDescription = items.get(position).getDescription().getText();
                        } else {
                            selectedDescription = "-";
                        }

                        // The cast requires getDocument_list() to return an ArrayList or null; a
                        // null value goes into the Bundle unchanged.
                        documentList = (ArrayList<DocumentList>) items.get(position).getDocument_list();

                        PopupFragment popupFragment = new PopupFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", items.get(position).getTitle().getText());
                        bundle.putString("DESCRIPTION", selectedDescription);
                        bundle.putString("COVERPHOTO", items.get(position).getCoverPhoto());
                        bundle.putSerializable("DOC_LIST", documentList);

                        popupFragment.setArguments(bundle);
                        popupFragment.show(fragmentManager, "Popup Fragment");
                    }

                }

            });

            if (position == items.size() - 1) {
                regularViewHolder.lineView.setVisibility(View.GONE);
            } else {
                regularViewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running row animation when the row leaves the window, so a recycled view does
        // not carry a half-finished animation into its next position.
        holder.itemView.clearAnimation();

    }

    @Override
    public int getItemCount() {

        // A null item list counts as empty instead of throwing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


}
