/*
 * Binds a list of ChoiceOptions to RecyclerView rows. When showImages is false each row is a
 * text-only check row; when it is true each row has a loaded image, a label and a checkbox. Each
 * bound view carries its row position as a tag, and every tap on a row or change of its checkbox
 * reports that position to the OnChoiceClickListener. The adapter keeps no selection of its own:
 * checked state is read from each option's default flag every time a row is bound. Tapping an
 * image in image mode opens a SlideshowDialogFragment over all option images, starting at the
 * tapped one.
 */
package com.vellaza.formbuilderlib.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.model.ChoiceOptions;
import com.vellaza.baselib.ui.SlideshowDialogFragment;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.listener.OnChoiceClickListener;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that can display a {@link ChoiceOptions}.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list; getOptions hands back this same instance.
     */
    private List<ChoiceOptions> options = new ArrayList<>();
    /**
     * Scratch list rebuilt on each image tap; it is cleared first so repeated taps do not append
     * the URLs again.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private OnChoiceClickListener callback;
    /**
     * Fixed for the adapter's lifetime; it picks the layout for every row and decides which views
     * the holder looks up.
     */
    private boolean showImages;
    private Context context;
    private FragmentManager fragmentManager;

    public ChoiceAdapter(OnChoiceClickListener callback, List<ChoiceOptions> options, boolean showImages, FragmentManager fragmentManager, Context context) {
        this.callback = callback;
        // The cast requires callers to pass an ArrayList; any other List implementation fails here
        // with a ClassCastException.
        this.options = (ArrayList<ChoiceOptions>) options;
        this.showImages = showImages;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only one view type exists, so the layout is chosen by showImages alone and viewType plays no
     * part.
     */
    private RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        RecyclerView.ViewHolder holder;
        if (showImages) {
            holder = new ChoiceViewHolder(inflater.inflate(R.layout.single_choice_with_image_item, viewGroup, false));
        } else {
            holder = new ChoiceViewHolder(inflater.inflate(R.layout.radio_text_choice_item, viewGroup, false));
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return createViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
        ChoiceOptions item = options.get(position);
        // The listener from an earlier binding of this recycled holder is removed before
        // setChecked, so restoring the default state below does not call onChoiceClick for a row
        // the user never touched.
        choiceViewHolder.checkBox.setOnCheckedChangeListener(null);
        // Positions are stored as tags so each listener reads the row index from the view it fires
        // on.
        choiceViewHolder.checkBox.setTag(position);
        choiceViewHolder.checkedItemLayout.setTag(position);
        // The checkbox mirrors the option's default flag at every bind, so a state the user
        // toggles lasts only until the next bind unless the listener updates that flag.
        choiceViewHolder.checkBox.setChecked(options.get(position).isIs_default());
        if (!showImages) {
            // Empty or null text is bound as an empty string so a recycled row never keeps the
            // previous option's label.
            if (!TextUtils.isEmpty(options.get(position).getText())) {
                choiceViewHolder.checkBoxName.setText(options.get(position).getText());
            } else {
                choiceViewHolder.checkBoxName.setText("");
            }
            choiceViewHolder.checkedItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        int mPosition = (Integer) v.getTag();
                        callback.onChoiceClick(mPosition);
                    }
                }
            });
        } else {
            choiceViewHolder.parentLayout.setTag(position);
            // In image mode the label goes into checkboxText, so the checkbox's own text is
            // blanked.
            choiceViewHolder.checkBox.setText("");
            if (!TextUtils.isEmpty(item.getText())) {
                choiceViewHolder.checkboxText.setText(item.getText());
            } else {
                choiceViewHolder.checkboxText.setText("");
            }

            // The image is fitted inside the view without cropping, and the default product
            // drawable is shown while it loads and when the load fails.
            Picasso.with(context)
                    .load(item.getImage())
                    .fit()
                    .centerInside()
                    .error(R.drawable.ic_default_product_image)
                    .placeholder(R.drawable.ic_default_product_image)
                    .into(choiceViewHolder.checkboxImage);
            choiceViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        int mPosition = (Integer) v.getTag();
                        callback.onChoiceClick(mPosition);
                    }
                }
            });
            choiceViewHolder.checkboxImage.setTag(position);
            choiceViewHolder.checkboxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        // Rebuilds the URL list from all options in order, so index i matches
                        // option i. For example, with three options and a tap on the third image,
                        // the dialog gets three URLs and position 2.
                        imageUrls.clear();
                        if (options.size() > 0) {
                            for (ChoiceOptions option : options) {
                                imageUrls.add(option.getImage());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("imageUrlList", imageUrls);
                            // The position captured at bind time is sent, not the view's tag.
                            bundle.putInt("position", position);
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            SlideshowDialogFragment slideshowDialogFragment = SlideshowDialogFragment.newInstance(context);
                            slideshowDialogFragment.setArguments(bundle);
                            slideshowDialogFragment.show(ft, "slideshow");
                        }
                    }
                }
            });
        }
        // Attached last, after setChecked, so only changes made by the user reach the callback; it
        // reports the same position as a row tap.
        choiceViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.getTag() != null) {
                    int mPosition = (Integer) buttonView.getTag();
                    callback.onChoiceClick(mPosition);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLayout, checkedItemLayout;
        CheckBox checkBox;
        ApplicationTextView checkBoxName;
        ImageView checkboxImage;
        ApplicationTextView checkboxText;

        public ChoiceViewHolder(View view) {
            super(view);
            // The first three views are looked up in either layout. The image-mode fields stay
            // null unless showImages is set, and onBindViewHolder only touches them in that mode.
            checkBox = (CheckBox) view.findViewById(R.id.chChoices);
            checkedItemLayout = (LinearLayout) view.findViewById(R.id.llCheckedItem);
            checkBoxName = (ApplicationTextView) view.findViewById(R.id.txtCheckBoxName);
            if (showImages) {
                parentLayout = (LinearLayout) view.findViewById(R.id.llParentItem);
                checkboxImage = (ImageView) view.findViewById(R.id.imgCheckbox);
                checkboxText = (ApplicationTextView) view.findViewById(R.id.txtCheckbox);
            }
        }
    }

    /**
     * Returns the live list, so changes made through it are what the next bind displays.
     */
    public List<ChoiceOptions> getOptions() {
        return options;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (options != null) {
            return options.size();
        }
        return 0;
    }

}
