/*
 * Adds nothing: both constructor arguments pass unchanged to the gallery adapter, which does all
 * the work.
 */
package com.vellaza.baselib.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Another name for {@link ImageGalleryAdapter}.
 */
public class ImageAdapter extends ImageGalleryAdapter {

    public ImageAdapter(Context context, ArrayList<String> imageUrls) {
        super(context, imageUrls);
    }
}
