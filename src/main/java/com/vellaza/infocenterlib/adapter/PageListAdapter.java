/*
 * Shows a list of pages in a RecyclerView with up to three row kinds: an optional header image at
 * position 0, a row per page, and a trailing footer with a progress spinner. Whether the header
 * shows is read from the stored preference isHeaderAvailable on every getItemViewType call.
 * Whether the footer shows depends on hideFooter, which also changes getItemCount. A page row
 * shows its title, a picture or an icon, and optionally its bucket name. Tapping it opens a list,
 * detail or gallery activity, or a custom tab for url pages, chosen by the page category.
 */
package com.vellaza.infocenterlib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.model.PageList;
import com.vellaza.baselib.ui.SlideshowDialogFragment;
import com.vellaza.baselib.utils.LogUtils;
import com.vellaza.baselib.utils.PreferenceHelper;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.activity.PageDActivity;
import com.vellaza.infocenterlib.activity.PageGActivity;
import com.vellaza.infocenterlib.activity.PageLActivity;
import com.vellaza.infocenterlib.ui.ImageTransformation;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.webviewlib.CustomTabCallback;
import com.vellaza.webviewlib.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

public class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = LogUtils.makeLogTag(PageListAdapter.class);
    /**
     * Example of the scroll direction: binding position 5 right after position 4 uses
     * down_to_top_scroll, and binding position 3 after that uses top_to_down_scroll.
     */
    int lastPosition = -1;
    /**
     * Refreshed from preferences on each getItemViewType call and read only there.
     */
    boolean headerAvailable;
    /**
     * When true, getItemCount leaves out the footer row and a bound footer hides its spinner.
     */
    boolean hideFooter;
    /**
     * Fixed at construction; it turns the bucket name label on page rows on or off.
     */
    boolean showBucketName;
    private List<PageList> pageList;
    private Context context;
    private FragmentManager fragmentManager;
    private PreferenceHelper preferences;

    /**
     * The fragment manager is only used to show the header slideshow. The preference helper built
     * here is the source of the isHeaderAvailable flag.
     */
    public PageListAdapter(Context context, List<PageList> objects, boolean showBucketName, FragmentManager fragmentManager) {
        this.pageList = objects;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.showBucketName = showBucketName;
        preferences = new PreferenceHelper(context);
    }

    private RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.page_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_page_header_image, parent, false);
        return new HeaderViewHolder(view);
    }

    private RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.recyclerview_footer_layout, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * When the header shows, it takes the place of the page at index 0 rather than being inserted
     * before it. That page's header image is shown, and the page gets no item row of its own.
     */
    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isFooterPosition(int position) {
        // The footer is the extra row after the pages that getItemCount adds while it shows.
        return position == pageList.size();
    }

    /**
     * Row positions map directly to list indexes, with no shift for the header row.
     */
    private PageList getPage(int position) {
        return pageList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = page item, 2 = footer, 3 = header image
        headerAvailable = preferences.getBoolean("isHeaderAvailable");
        // The footer check comes first, so with an empty list position 0 is the footer, never a
        // header without its entry.
        if (isFooterPosition(position)) {
            return 2;
        }
        if (isHeaderPosition(position) && headerAvailable) {
            return 3;
        }
        // Example: with 3 pages, the footer shown and the header flag set, positions 0 to 3 give
        // types 3, 1, 1, 2. With hideFooter true, getItemCount is 3 and position 3 is never asked
        // for.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            holder = createItemViewHolder(inflater, parent);
        } else if (viewType == 2) {
            holder = createFooterViewHolder(inflater, parent);
        } else if (viewType == 3) {
            holder = createHeaderViewHolder(inflater, parent);
        } else {
            // getItemViewType only returns 1, 2 or 3, so this branch is reached only when some
            // other view type is passed in.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        return holder;
    }


    /**
     * Only stores the flag. getItemCount and the footer binding read it the next time they are
     * called.
     */
    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition) ? R.anim.down_to_top_scroll
                        : R.anim.top_to_down_scroll);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder generalViewHolder = (ItemViewHolder) holder;

            PageList page = getPage(position);

            // Saves the row position on the clickable layout. The click listener, set once per
            // holder, reads the page index from this tag.
            generalViewHolder.mainLayout.setTag(position);

            // A missing title clears the text that a recycled holder showed.
            if (page.getData() != null && !TextUtils.isEmpty(page.getData().getTitle())) {
                generalViewHolder.titleView.setText(page.getData().getTitle());
            } else {
                generalViewHolder.titleView.setText("");
            }

            // custom_image decides which card shows: imageCard with a transformed picture, or
            // iconCard with a plain icon. The other card is always hidden, so a recycled row never
            // shows both.
            if (page.isCustom_image()) {
                generalViewHolder.imageCard.setVisibility(View.VISIBLE);
                generalViewHolder.iconCard.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(page.getIcon_image())) {
                    Picasso.with(context).load(page.getIcon_image()).transform(new ImageTransformation()).fit().error(R.drawable.ic_default_product_image)
                            .placeholder(R.drawable.ic_default_product_image).into(generalViewHolder.pageImageView);

                } else {
                    // The default drawable is still loaded through Picasso with the same
                    // transformation, and this also replaces any earlier Picasso request aimed at
                    // this recycled view.
                    Picasso.with(context).load(R.drawable.ic_default_product_image).transform(new ImageTransformation()).fit().error(R.drawable.ic_default_product_image)
                            .placeholder(R.drawable.ic_default_product_image).into(generalViewHolder.pageImageView);
                }
            } else {
                generalViewHolder.imageCard.setVisibility(View.GONE);
                generalViewHolder.iconCard.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(page.getIcon_image())) {
                    Picasso.with(context).load(page.getIcon_image()).fit().error(R.drawable.ic_default_product_image)
                            .placeholder(R.drawable.ic_default_product_image).into(generalViewHolder.leftIconView);

                } else {

                    String category = page.getCategory();
                    // Icons by category are only a fallback for when no icon image URL is given;
                    // unknown and empty categories get the reload icon.
                    if (!TextUtils.isEmpty(category)) {
                        switch (category) {
                            case "list_template":
                                generalViewHolder.leftIconView.setImageResource(R.drawable.ic_list_shapes);
                                break;
                            case "detail_template":
                                generalViewHolder.leftIconView.setImageResource(R.drawable.ic_detail_shapes);
                                break;
                            case "url_template":
                                generalViewHolder.leftIconView.setImageResource(R.drawable.ic_web_shapes);
                                break;
                            case "gallery_template":
                                generalViewHolder.leftIconView.setImageResource(R.drawable.ic_gallery_shape);
                                break;
                            default:
                                generalViewHolder.leftIconView.setImageResource(R.drawable.icon_reload_black);
                                break;
                        }
                    } else {
                        generalViewHolder.leftIconView.setImageResource(R.drawable.icon_reload_black);
                    }
                }
            }

            // The folder label needs both the adapter-wide showBucketName switch and a non-empty
            // bucket name on the page; otherwise the label is gone.
            if (showBucketName && !TextUtils.isEmpty(page.getBucket_name())) {
                generalViewHolder.folderNameLayout.setVisibility(View.VISIBLE);
                generalViewHolder.folderNameView.setText("" + page.getBucket_name());
            } else {
                generalViewHolder.folderNameLayout.setVisibility(View.GONE);
            }

            // Hides the divider under the last page only; with 5 pages that is position 4, even
            // when a footer row follows it.
            if (position == pageList.size() - 1) {
                generalViewHolder.lineView.setVisibility(View.GONE);
            } else {
                generalViewHolder.lineView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeaderViewHolder) {

            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Reads the header image from the page at the same position, which is always index 0
            // for a header row.
            final String headerImage = pageList.get(position).getHeader_image();

            if (!TextUtils.isEmpty(headerImage)) {
                headerViewHolder.imageView.setVisibility(View.VISIBLE);

                Picasso.with(context).load(pageList.get(position).getHeader_image()).error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image).into(headerViewHolder.imageView);

            } else {
                // With no header image the view is hidden, so its click listener cannot open a
                // slideshow for an empty URL.
                headerViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                headerViewHolder.imageView.setVisibility(View.GONE);

            }

            headerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The slideshow receives a one-element list and starts at its index 0.
                    ArrayList<String> imageUrl = new ArrayList<>();
                    imageUrl.add(headerImage);

                    Bundle data = new Bundle();
                    data.putSerializable("imageUrlList", imageUrl);
                    data.putInt("position", 0);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SlideshowDialogFragment fragment = SlideshowDialogFragment.newInstance(context);

                    fragment.setArguments(data);
                    fragment.show(fragmentTransaction, "slideshow");

                }
            });
        } else if (holder instanceof FooterViewHolder) {

            FooterViewHolder footer = (FooterViewHolder) holder;

            // Hides the spinner without removing the row; once hideFooter is true, getItemCount no
            // longer counts a footer row at all.
            if (hideFooter) {
                footer.progressBar.setVisibility(View.GONE);
            } else {
                footer.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing; the footer adds a row while it shows.
        if (pageList == null) {
            return 0;
        } else {
            // For example, 5 pages give 6 rows with the footer and 5 without.
            return pageList.size() + (hideFooter ? 0 : 1);
        }
    }


    /**
     * The Viewholder for a single item in the page list.
     **/
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ApplicationTextView titleView, folderNameView;
        private ImageView leftIconView;
        private ImageView pageImageView;
        private View lineView;
        private LinearLayout containerLayout, mainLayout, folderNameLayout;
        private CardView iconCard, imageCard;

        /**
         * Looks up the row views, sets the container elevation and attaches one click listener per
         * holder. The listener finds its page through the tag that onBindViewHolder sets on
         * mainLayout.
         */
        private ItemViewHolder(View view) {
            super(view);

            folderNameLayout = (LinearLayout) itemView.findViewById(R.id.llFolderNameLayout);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.llContainer);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.llMainLayout);
            ViewCompat.setElevation(containerLayout, 5);

            titleView = (ApplicationTextView) itemView.findViewById(R.id.infocenterlib_page_name);
            folderNameView = (ApplicationTextView) itemView.findViewById(R.id.txtPageFolderName);
            leftIconView = (ImageView) view.findViewById(R.id.infocenterlib_icon_left);
            pageImageView = (ImageView) view.findViewById(R.id.imgPageImage);
            iconCard = (CardView) itemView.findViewById(R.id.cardIcon);
            imageCard = (CardView) itemView.findViewById(R.id.cardImage);
            lineView = itemView.findViewById(R.id.viewLine);

            // The three intents are built once per holder and reused on every click. Each category
            // overwrites the same three extras, so values from an earlier click do not linger.
            final Intent detailPage = new Intent(context, PageDActivity.class);
            final Intent listPage = new Intent(context, PageLActivity.class);
            final Intent galleryPage = new Intent(context, PageGActivity.class);

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A layout that was never bound carries no tag, so the click is ignored.
                    if (view.getTag() == null) {
                        return;
                    }

                    int position = (int) view.getTag();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // A null entry in the page list makes the click do nothing.
                    PageList page = pageList.get(position);
                    if (page == null) {
                        return;
                    }

                    // A page without its data object opens with no title, or as a url page
                    // without a link.
                    PageList.Data data = null != page.getData() ? page.getData() : new PageList.Data();
                    // A null or empty category ignores the click, and an unknown one only writes a
                    // log line.
                    String category = page.getCategory();
                    if (!TextUtils.isEmpty(category)) {
                        switch (category) {
                            case "list_template":
                                // The target activity receives the page's bucket id, id and title;
                                // the title may be null when the page had no data.
                                listPage.putExtra("bucket_id", page.getBucketId());
                                listPage.putExtra("id", page.getId());
                                listPage.putExtra("title", data.getTitle());

                                context.startActivity(listPage);
                                break;
                            case "detail_template":
                                detailPage.putExtra("bucket_id", page.getBucketId());
                                detailPage.putExtra("id", page.getId());
                                detailPage.putExtra("title", data.getTitle());

                                context.startActivity(detailPage);
                                break;
                            case "url_template":

                                String urlLink = data.getUrl();
                                String titleLink = data.getTitle();


                                // A url page without a title uses the generic web view title
                                // string instead.
                                if (titleLink == null) {
                                    titleLink = context.getString(R.string.title_activity_webview);
                                }

                                CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
                                // The custom tab uses the app's primary color for its toolbar and
                                // shows the page title in it.
                                tabBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.primary_color_one));
                                tabBuilder.setShowTitle(true);

                                if (urlLink != null) {

                                    // The context is cast to Activity here, so a url page can only
                                    // be opened when the adapter was built with an Activity
                                    // context.
                                    WebViewLauncher.openCustomTab((Activity) context, tabBuilder.build(),
                                            Uri.parse(urlLink), titleLink, new CustomTabCallback());
                                } else {
                                    // With no URL, a short toast is shown instead of opening a
                                    // tab.
                                    Toast.makeText(context, "NO DATA FOUND !", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "gallery_template":

                                galleryPage.putExtra("bucket_id", page.getBucketId());
                                galleryPage.putExtra("id", page.getId());
                                galleryPage.putExtra("title", data.getTitle());

                                context.startActivity(galleryPage);
                                break;
                            default:
                                LogUtils.log(TAG, "no page category match");
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * The Viewholder for the header image.
     **/
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The single header image; it is hidden when the page has no header image URL.
         */
        private ImageView imageView;

        private HeaderViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imgHeader);
        }
    }

    /**
     * Footer Class for showing a loading spinner.
     **/
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Its visibility is set on each bind from hideFooter.
         */
        ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pbFooter);
        }
    }
}
