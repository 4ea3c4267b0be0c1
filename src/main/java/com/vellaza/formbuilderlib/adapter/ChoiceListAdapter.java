/*
 * Renders a list of choice options as checkable rows, either as text only or, when showImages is
 * set, with an image per choice. The selection state lives in each option's is_default flag, not
 * in the views. Row clicks, direct checkbox toggles and setAllChecked all write that flag and let
 * rebinding redraw the checkboxes. After each single-item change the ChoiceSelectionListener is
 * asked whether every option is checked, and it is told to check or clear its select-all control.
 * In image mode, tapping an image opens a SlideshowFragment over all choice images, starting at
 * the tapped one.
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
import com.vellaza.baselib.ui.SlideshowFragment;
import com.vellaza.formbuilderlib.FormBuilderResources;
import com.vellaza.formbuilderlib.listener.ChoiceSelectionListener;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the options are shared with the
     * caller, and getChoices hands back the same objects with their current flags.
     */
    private List<ChoiceOptions> choices = new ArrayList<ChoiceOptions>();
    private ChoiceSelectionListener listener;
    boolean showImages;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * A buffer reused across image taps; it is cleared and refilled each time so its order matches
     * the choice order.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public ChoiceListAdapter(ChoiceSelectionListener listener, List<ChoiceOptions> choices, boolean showImages, FragmentManager fragmentManager, Context context) {
        this.listener = listener;
        // The caller must pass an ArrayList. The same list is later cast again when it is handed
        // to listener.areAllChecked.
        this.choices = (ArrayList<ChoiceOptions>) choices;
        this.showImages = showImages;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    private RecyclerView.ViewHolder createChoiceViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // There is one view type, and the layout is chosen by showImages alone, so one adapter
        // instance never mixes the two row styles.
        if (showImages) {
            return new ChoiceViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.multichoice_with_image_item, parent, false));
        } else {
            return new ChoiceViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.checkbox_choice_item, parent, false));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return createChoiceViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
        ChoiceOptions choice = choices.get(position);
        // Detach the listener so restoring the checked state does not fire it.
        choiceViewHolder.checkBox.setOnCheckedChangeListener(null);
        // The position is stored on the views so the click and checked-change handlers can find
        // their option. A recycled holder gets the new position on each bind.
        choiceViewHolder.checkBox.setTag(position);
        choiceViewHolder.checkedItemLayout.setTag(position);
        // The checkbox is redrawn from the model, so a recycled row never shows the state of the
        // option it held before.
        choiceViewHolder.checkBox.setChecked(choices.get(position).isIs_default());
        if (!showImages) {
            if (!TextUtils.isEmpty(choice.getText())) {
                choiceViewHolder.checkBoxName.setText(choice.getText());
            } else {
                choiceViewHolder.checkBoxName.setText("");
            }
            // A text-mode row tap toggles is_default directly instead of toggling the checkbox,
            // then rebinds the row so the checkbox catches up with the model.
            choiceViewHolder.checkedItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag_position = (int) v.getTag();
                    if (choices.get(tag_position).isIs_default()) {
                        choices.get(tag_position).setIs_default(false);
                    } else {
                        choices.get(tag_position).setIs_default(true);
                    }

                    // Select-all is turned on only if this tap checked the option and the listener
                    // reports every option checked. Unchecking any option always turns it off.
                    if (choices.get(tag_position).isIs_default() && listener.areAllChecked((ArrayList<ChoiceOptions>) choices)) {
                        listener.setSelectAllChecked(true);
                    } else {
                        listener.setSelectAllChecked(false);
                    }

                    // Rebinding through notifyItemChanged redraws the checkbox from the new
                    // is_default value, with its listener detached while the state is set.
                    notifyItemChanged(position);
                }
            });
        } else {
            // In image mode the whole item layout carries the position tag, and it acts as the tap
            // target in place of the checked-item layout.
            choiceViewHolder.parentItemLayout.setTag(position);
            choiceViewHolder.checkBox.setText("");
            if (!TextUtils.isEmpty(choice.getText())) {
                choiceViewHolder.checkboxText.setText(choice.getText());
            } else {
                choiceViewHolder.checkboxText.setText("");
            }
            Picasso.with(context).load(choice.getImage()).fit().centerInside().error(FormBuilderResources.DrawableRes.ic_default_product_image)
                    .placeholder(FormBuilderResources.DrawableRes.ic_default_product_image).into(choiceViewHolder.checkboxImage);
            choiceViewHolder.parentItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag_position = (int) v.getTag();
                    if (choices.get(tag_position).isIs_default()) {
                        choices.get(tag_position).setIs_default(false);
                    } else {
                        choices.get(tag_position).setIs_default(true);
                    }

                    if (choices.get(tag_position).isIs_default() && listener.areAllChecked((ArrayList<ChoiceOptions>) choices)) {
                        listener.setSelectAllChecked(true);
                    } else {
                        listener.setSelectAllChecked(false);
                    }

                    notifyItemChanged(position);
                }
            });
            // The tapped image opens a slideshow of every choice's image. It is passed the full
            // URL list under "imageUrlList" and this row's index under "position", so the
            // slideshow starts on the tapped choice.
            choiceViewHolder.checkboxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing opens when there are no choices.
                    if (choices.size() > 0) {
                        imageUrls.clear();
                        for (ChoiceOptions option : choices) {
                            imageUrls.add(option.getImage());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imageUrlList", imageUrls);
                        bundle.putInt("position", position);
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        SlideshowFragment slideshowFragment = SlideshowFragment.newInstance(context);
                        slideshowFragment.setArguments(bundle);
                        slideshowFragment.show(transaction, "slideshow");
                    }
                }
            });
        }
        // The listener is attached only after the checked state is restored, so the setChecked
        // above cannot trigger it.
        choiceViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean value) {
                // The null check skips checkboxes that were never given a position tag.
                if (v.getTag() != null) {
                    int tag_position = (int) v.getTag();
                    // A direct checkbox toggle writes the new value into the model and runs the
                    // same select-all check as a row tap, but it does not rebind the row.
                    choices.get(tag_position).setIs_default(value);
                    if (value && listener.areAllChecked((ArrayList<ChoiceOptions>) choices)) {
                        listener.setSelectAllChecked(true);
                    } else {
                        listener.setSelectAllChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Sets every option to the same state and rebinds each row, so all visible checkboxes follow.
     * It does not call the listener's setSelectAllChecked.
     */
    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < choices.size(); i++) {
            choices.get(i).setIs_default(isChecked);
            notifyItemChanged(i);
        }
    }

    /**
     * Returns the live list, not a copy, so callers read the current is_default flags of every
     * option.
     */
    public List<ChoiceOptions> getChoices() {
        return choices;
    }


    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ApplicationTextView checkBoxName;
        ApplicationTextView checkboxText;
        ImageView checkboxImage;
        LinearLayout checkedItemLayout;
        LinearLayout parentItemLayout;

        public ChoiceViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(FormBuilderResources.IdRes.chChoices);
            checkedItemLayout = (LinearLayout) view.findViewById(FormBuilderResources.IdRes.llCheckedItem);
            checkBoxName = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtCheckBoxName);
            // The image-mode views are looked up only when showImages is set; in text mode these
            // fields stay null, and the text-mode bind never reads them.
            if (showImages) {
                parentItemLayout = (LinearLayout) view.findViewById(FormBuilderResources.IdRes.llParentItem);
                checkboxImage = (ImageView) view.findViewById(FormBuilderResources.IdRes.imgCheckbox);
                checkboxText = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtCheckbox);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list rather than an error.
        if (choices != null) {
            return choices.size();
        } else {
            return 0;
        }
    }
}
