/*
 * One photo of a gallery page, read through Gson: the full image, its thumbnail and a caption.
 * Parcelable because the slideshow receives the photos as fragment arguments.
 */
package com.vellaza.baselib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GalleryPhotos implements Parcelable {
    @SerializedName("url")
    String url;
    @SerializedName("thumbnail_url")
    String thumbnail_url;
    @SerializedName("text")
    String text;

    /**
     * The empty constructor gives Gson an instance to fill; the Parcel constructor serves only
     * CREATOR.
     */
    public GalleryPhotos() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them. Changing one order
     * without the other swaps the fields.
     */
    protected GalleryPhotos(Parcel in) {
        url = in.readString();
        thumbnail_url = in.readString();
        text = in.readString();
    }

    /**
     * Required by the Parcelable contract, which looks for a static field named exactly CREATOR.
     */
    public static final Creator<GalleryPhotos> CREATOR = new Creator<GalleryPhotos>() {
        @Override
        public GalleryPhotos createFromParcel(Parcel in) {
            return new GalleryPhotos(in);
        }

        @Override
        public GalleryPhotos[] newArray(int size) {
            return new GalleryPhotos[size];
        }
    };

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel strings may be null, so values absent from the JSON come back as null after a round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(thumbnail_url);
        dest.writeString(text);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
