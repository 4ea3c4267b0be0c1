/*
 * Shows image URLs as thumbnails loaded with Picasso and opens a slideshow on tap. Each holder
 * attaches its click handler once, when it is created. Binding only loads the image for the
 * position, so a recycled row keeps the handler. The tap packs the whole URL list and the tapped
 * position into a Bundle under "imageUrlList" and "position", and sets that Bundle as the
 * slideshow fragment's arguments.
 */
package com.vellaza.baselib.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.R;
import com.vellaza.baselib.ui.SlideshowFragment;

import java.util.ArrayList;

/**
 * A strip of image thumbnails. A tap opens the slideshow over all the images at the tapped one.
 * The context must be the hosting activity. The list is the caller's own.
 */
public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageViewHolder> {

    private Context context;
    private ArrayList<String> imageUrls;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imgGalleryImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // putSerializable needs a Serializable value, and the field's ArrayList type
                    // meets that where a plain List would not compile.
                    bundle.putSerializable("imageUrlList", imageUrls);
                    bundle.putInt("position", getAdapterPosition());
                    // The cast throws ClassCastException unless the context is a FragmentActivity,
                    // whose support fragment manager begins the transaction passed to show.
                    FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    SlideshowFragment slideshowFragment = SlideshowFragment.newInstance(context);
                    slideshowFragment.setArguments(bundle);
                    slideshowFragment.show(ft, "slideshow");
                }
            });
        }
    }

    public ImageGalleryAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_recycler_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Picasso loads the URL asynchronously. Because the recycled row's same ImageView is the
        // target, Picasso drops any earlier request still pending for it.
        Picasso.with(context).load(imageUrls.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
