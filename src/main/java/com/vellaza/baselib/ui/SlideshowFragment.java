/*
 * Shows a set of images full screen in a pager inside a dialog, opening on a chosen index and
 * updating a caption as pages change. All input comes from the fragment arguments. The
 * isCustomList flag decides whether the pages come from a GalleryPhotos list or a list of URL
 * strings, and every method that reads the images checks that same flag. The adapter builds one
 * PhotoView page per item, and pageChangeListener feeds each newly selected index into
 * updateCaption.
 */
package com.vellaza.baselib.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.R;
import com.vellaza.baselib.model.GalleryPhotos;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.language.widget.ApplicationViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * The <code>SlideshowFragment</code> displays images fullscreen as a popup
 */
public class SlideshowFragment extends DialogFragment {

    private static final String TAG = LogUtils.tagFor(SlideshowFragment.class);

    /**
     * @return A fresh SlideshowFragment
     */
    public static SlideshowFragment newInstance(Context c) {
        // The arguments read in onCreateView are not set here, so the caller must add them before
        // the fragment is shown.
        return new SlideshowFragment();
    }

    private Context context;
    private ArrayList<String> imageUrls;
    private ArrayList<GalleryPhotos> galleryPhotos;
    private ApplicationViewPager viewPager;
    /**
     * Starting page index, which is also the index the first caption is built from.
     */
    private int position = 0;
    private ApplicationTextView positionText;
    private boolean isCustomList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make the dialog fullscreen
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        context = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_slideshow, container, false);

        viewPager = (ApplicationViewPager) v
                .findViewById(R.id.coreutil_slideshow_pager);
        positionText = (ApplicationTextView) v
                .findViewById(R.id.coreutil_position_text_view);

        ImageView closeButton = (ImageView) v
                .findViewById(R.id.coreutil_close_image);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // getArguments must not be null. The flag defaults to false, and in that case imageUrlList
        // is read instead of galleryPhotos.
        isCustomList = getArguments().getBoolean("isCustomList", false);
        if (isCustomList)
            galleryPhotos = getArguments().getParcelableArrayList("galleryPhotos");
        else
            imageUrls = (ArrayList<String>) getArguments().getSerializable("imageUrlList");
        // A missing position yields 0, the first image.
        position = getArguments().getInt("position");

        SlideshowPagerAdapter adapter = new SlideshowPagerAdapter();
        viewPager.setAdapter(adapter);

        // Registers the listener so that later page changes reach updateCaption.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // open on the selected image
        showPage(position);

        return v;
    }

    private void showPage(int position) {
        viewPager.setCurrentItem(position, false);
        // Uses the field rather than the parameter; both hold the same value when called from
        // onCreateView.
        updateCaption(this.position);
    }

    public class SlideshowPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentActivity activity = getActivity();

            this.inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(
                    R.layout.image_fullscreen_preview, container, false);
            String imageUrl = null;
            // position is below getCount, which counts the same list that isCustomList selects
            // here.
            if (isCustomList)
                imageUrl = galleryPhotos.get(position).getUrl();
            else
                imageUrl = imageUrls.get(position);

            PhotoView imgDisplay = (PhotoView) viewLayout
                    .findViewById(R.id.coreutil_image_preview);

            FragmentActivity mActivity = getActivity();

            // The page is added to the container only when an activity exists and isAdded() returns
            // true; otherwise the unattached layout is still returned as the page key.
            if (mActivity != null && isAdded()) {
                Picasso
                        .with(mActivity).load(imageUrl)
                        .into(imgDisplay);
                container.addView(viewLayout);
            }


            return viewLayout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // Whichever list isCustomList selects must be non-null here.
            return isCustomList ? galleryPhotos.size() : imageUrls.size();
        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {
        }

        // Selecting a page refreshes the caption for the new index.
        @Override
        public void onPageSelected(int position) {
            SlideshowFragment.this.updateCaption(position);
        }
    };

    private void updateCaption(final int position) {
        // Gallery items show their own text, and an empty text leaves the previous caption in
        // place. URL lists show a counter instead: for example, index 2 of 10 URLs gives 3 of 10.
        if (isCustomList) {
            String caption = galleryPhotos.get(position).getText();
            if (!TextUtils.isEmpty(caption)) {
                SlideshowFragment.this.positionText.setText(galleryPhotos
                        .get(position).getText());
            }
        } else {
            this.positionText.setText((position + 1) + " of "
                    + this.imageUrls.size());
            final String photoCaption = imageUrls.get(position);
        }
    }


}
