/*
 * Renders a RecyclerView of profile fields, giving each item either a text-input row or a dropdown
 * row based on its item type. Every user change is written straight back into the ProfileDetail
 * list that getProfileDetails returns. Text rows push edits through a per-holder InputTextWatcher
 * whose position is reset on each bind. Dropdown rows write the chosen entry from a selection
 * listener attached during binding. setShowErrors turns on highlighting of mandatory, empty,
 * editable rows and rebinds every row. Focusing a text field tells the optional
 * ProfileUpdateDialog that the user has touched the form.
 */
package com.fendaza.jciindia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.onboarding.ProfileUpdateDialog;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

public class ProfileDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps the caller's list reference, and edits change these same ProfileDetail
     * objects. getProfileDetails returns this same list, so edits need no copying back.
     */
    private List<ProfileDetail> profileDetails;
    private Context context;
    /**
     * Stays false until setShowErrors turns it on; while true, binding marks mandatory editable
     * rows that are still empty.
     */
    private boolean showErrors = false;
    /**
     * Null when the two-argument constructor is used, which is why the focus callback checks it
     * first.
     */
    ProfileUpdateDialog focusListener;

    public ProfileDetailAdapter(Context context, List<ProfileDetail> items) {
        this.profileDetails = items;
        this.context = context;
    }

    public ProfileDetailAdapter(Context context, List<ProfileDetail> items, ProfileUpdateDialog focusListener) {
        this.profileDetails = items;
        this.context = context;
        this.focusListener = focusListener;
    }

    private RecyclerView.ViewHolder createInputHolder(LayoutInflater inflater, ViewGroup parent) {
        View headerView = inflater.inflate(R.layout.edit_profile_item_input_layout, parent, false);
        // Each text holder gets its own watcher, attached once in the holder constructor; binding
        // only changes which row it writes to.
        return new InputViewHolder(headerView, new InputTextWatcher());
    }

    private RecyclerView.ViewHolder createSpinnerHolder(LayoutInflater inflater, ViewGroup parent) {
        View headerView = inflater.inflate(R.layout.onboarding_profile_spinner_layout, parent, false);
        return new SpinnerViewHolder(headerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the free-text row and type 2 the dropdown; a null item type or any value other
        // than "select" falls back to text.
        if (profileDetails.get(position).getItem_type() == null) {
            return 1;
        }
        switch (profileDetails.get(position).getItem_type()) {
            case "select":
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return createInputHolder(inflater, parent);
            case 2:
                return createSpinnerHolder(inflater, parent);
            default:
                // getItemViewType only returns 1 or 2, so reaching this means the two methods
                // disagree.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Builds a new list with the localized placeholder at index 0 followed by the options, leaving
     * the passed list untouched. For options [A, B] the result is [placeholder, A, B], so every
     * option index shifts up by one.
     */
    public ArrayList<String> addDefaultOption(Context context, ArrayList<String> options) {
        List<String> spinnerOptions = new ArrayList<>();
        spinnerOptions.add(0, context.getResources().getString(R.string.report_category_default));
        spinnerOptions.addAll(options);

        return (ArrayList<String>) spinnerOptions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProfileDetail profileDetail = profileDetails.get(position);

        if (holder instanceof InputViewHolder) {
            final InputViewHolder inputViewHolder = (InputViewHolder) holder;
            // Must run before setText below, because setText fires onTextChanged, which writes the
            // text back into the row at this position. Without it, a recycled holder would still
            // point at its previous row and overwrite that row's value.
            inputViewHolder.watcher.setPosition(position);
            inputViewHolder.titleView.setText(profileDetail.getItemTitle());

            // Rows with isEditable() false are the ones that get locked here, and rows with it
            // true stay editable. The spinner branch below follows the same rule.
            if (!profileDetail.isEditable()) {
                inputViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.user_color_f9));
                inputViewHolder.inputView.setBackground(context.getResources().getDrawable(R.drawable.profile_edittext_nonedit_bg));
                inputViewHolder.inputView.setEnabled(false);
                inputViewHolder.inputView.setFocusable(false);
                inputViewHolder.inputView.setFocusableInTouchMode(false);
                inputViewHolder.inputView.setClickable(false);
            } else {
                inputViewHolder.itemLayout.setBackground(null);
                inputViewHolder.inputView.setBackground(context.getResources().getDrawable(R.drawable.profile_edittext_bg));
                inputViewHolder.inputView.setEnabled(true);
                inputViewHolder.inputView.setFocusable(true);
                inputViewHolder.inputView.setFocusableInTouchMode(true);
                inputViewHolder.inputView.setClickable(true);
            }
            if (profileDetail.isMandatory()) {
                inputViewHolder.requireView.setVisibility(View.VISIBLE);
            } else {
                inputViewHolder.requireView.setVisibility(View.GONE);
            }
            // A null or empty value clears the field, so a recycled view never shows the previous
            // row's text.
            if (profileDetail.getItemValue() != null && !profileDetail.getItemValue().equals("")) {
                inputViewHolder.inputView.setText(profileDetail.getItemValue());
            } else {
                inputViewHolder.inputView.setText("");
            }
            // The error state is shown only for editable, mandatory rows with an empty value.
            // Every other case resets the background to the row's own, because a recycled view may
            // still carry the error background.
            if (showErrors && profileDetail.isMandatory() && profileDetail.isEditable() && TextUtils.isEmpty(profileDetail.getItemValue())) {
                inputViewHolder.inputView.setBackground(context.getResources().getDrawable(R.drawable.error_profile_edittext_bg));
                inputViewHolder.errorView.setVisibility(View.VISIBLE);
            } else {
                inputViewHolder.errorView.setVisibility(View.GONE);
                inputViewHolder.inputView.setBackground(context.getResources().getDrawable(profileDetail.isEditable() ? R.drawable.profile_edittext_bg : R.drawable.profile_edittext_nonedit_bg));
            }
            // A new listener replaces the previous one on every bind. Only gaining focus is
            // reported; losing focus is ignored.
            inputViewHolder.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && focusListener != null) {
                        focusListener.setUserTouched(hasFocus);
                    }
                }
            });


        } else if (holder instanceof SpinnerViewHolder) {
            SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) holder;
            spinnerViewHolder.titleView.setText(profileDetail.getItemTitle());
            // A fresh list and adapter are built on every bind, so the dropdown always shows the
            // current options with the placeholder first.
            List<String> spinnerList = addDefaultOption(context, profileDetail.getOptionList());
            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, spinnerList);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerViewHolder.spinnerView.setAdapter(spinnerAdapter);
            // Compares the stored value with every entry without stopping, so the last equal entry
            // wins. When nothing matches, including a null stored value, the spinner stays on
            // entry 0, the placeholder.
            for (int i = 0; i < spinnerList.size(); i++) {
                if (spinnerViewHolder.spinnerView.getItemAtPosition(i).equals(profileDetails.get(position).getItemValue())) {
                    spinnerViewHolder.spinnerView.setSelection(i);
                }
            }
            // Attached after the selection loop. The listener captures the bound position and
            // writes the picked text into that row of the shared list.
            spinnerViewHolder.spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    String selectedstr = parent.getItemAtPosition(position1).toString();
                    ProfileDetail profileDetail = profileDetails.get(position);
                    // the default placeholder entry stores an empty value
                    profileDetail.setItemValue(selectedstr.contains("-- Select --") ? "" : selectedstr);
                    profileDetails.set(position, profileDetail);
                    spinnerAdapter.notifyDataSetChanged();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            if (profileDetail.isMandatory()) {
                spinnerViewHolder.requireView.setVisibility(View.VISIBLE);
            } else {
                spinnerViewHolder.requireView.setVisibility(View.GONE);
            }
            // A locked dropdown is disabled and greyed; the error check further down runs only in
            // the editable branch.
            if (!profileDetail.isEditable()) {
                spinnerViewHolder.spinnerView.setEnabled(false);
                spinnerViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.user_color_f9));
            } else {
                spinnerViewHolder.spinnerView.setEnabled(true);
                spinnerViewHolder.itemLayout.setBackground(null);
                // Reads the selection left by the loop above. A stored value missing from the
                // options leaves the placeholder selected, which counts as empty once errors are
                // shown.
                String selectedparam = spinnerViewHolder.spinnerView.getSelectedItem().toString();
                if (showErrors && profileDetail.isMandatory() && selectedparam.contains("-- Select --")) {
                    spinnerViewHolder.spinnerView.setBackground(context.getResources().getDrawable(R.drawable.error_profile_spinner_bg));
                    spinnerViewHolder.errorView.setVisibility(View.VISIBLE);
                } else {
                    spinnerViewHolder.errorView.setVisibility(View.GONE);
                    spinnerViewHolder.spinnerView.setBackground(context.getResources().getDrawable(R.drawable.profile_spinner_bg));
                }
            }
        }
    }

    /**
     * Rebinds every row, so each one re-checks its error state against the values currently in the
     * list.
     */
    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
        this.notifyDataSetChanged();
    }

    public List<ProfileDetail> getProfileDetails() {
        return profileDetails;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (profileDetails == null)
            return 0;
        return profileDetails.size();
    }

    /**
     * Holds the views of one text row plus the watcher that copies its edits back into the list.
     */
    private class InputViewHolder extends RecyclerView.ViewHolder {
        private ApplicationTextView titleView, errorView, requireView;
        private ApplicationTextInputEditText inputView;
        private LinearLayout itemLayout;
        public InputTextWatcher watcher;

        private InputViewHolder(View itemView, InputTextWatcher watcher) {
            super(itemView);
            this.watcher = watcher;
            titleView = (ApplicationTextView) itemView.findViewById(R.id.txtTitle);
            errorView = (ApplicationTextView) itemView.findViewById(R.id.txtFieldError);
            requireView = (ApplicationTextView) itemView.findViewById(R.id.txtRequire);
            inputView = (ApplicationTextInputEditText) itemView.findViewById(R.id.edtInputProfile);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llMainItemLayout);
            inputView.addTextChangedListener(this.watcher);
        }
    }

    /**
     * Holds the views of one dropdown row; its selection listener is set on every bind, not here.
     */
    private class SpinnerViewHolder extends RecyclerView.ViewHolder {
        ApplicationTextView titleView, errorView, requireView;
        Spinner spinnerView;
        LinearLayout itemLayout;

        private SpinnerViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llMainItemLayout);
            titleView = (ApplicationTextView) itemView.findViewById(R.id.txtTitle);
            requireView = (ApplicationTextView) itemView.findViewById(R.id.txtRequire);
            errorView = (ApplicationTextView) itemView.findViewById(R.id.txtCategoryError);
            spinnerView = (Spinner) itemView.findViewById(R.id.spnProfile);
        }
    }

    /**
     * Tracks only the row index it was last bound to, so each edit lands in profileDetails at that
     * index.
     */
    private class InputTextWatcher implements TextWatcher {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Stores the text trimmed, and whitespace-only input as an empty string; for example "
            // abc " is saved as "abc". Blank entries therefore count as empty in the error check.
            if (charSequence.toString().trim().length() > 0) {
                ProfileDetail profileDetail = profileDetails.get(this.position);
                profileDetail.setItemValue(charSequence.toString().trim());
                profileDetails.set(this.position, profileDetail);
            } else {
                ProfileDetail profileDetail = profileDetails.get(this.position);
                profileDetail.setItemValue("");
                profileDetails.set(this.position, profileDetail);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    }
}
