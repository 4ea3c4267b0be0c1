/*
 * Holds one multiple choice question row and runs its options dialog. A tap reads the row's
 * position from the tag and builds a dialog with a select-all box above a ChoiceListAdapter of
 * that question's options. The holder passes itself to that adapter as its
 * ChoiceSelectionListener. The select-all box pushes changes down through setAllChecked.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellaza.baselib.model.ChoiceOptions;
import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.formbuilderlib.adapter.ChoiceListAdapter;
import com.vellaza.formbuilderlib.listener.ChoiceSelectionListener;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A multiple choice question (text or image options): the count and texts of the selected
 * options, and a button that opens the options with a select-all box in a dialog.
 */
public class MultiChoiceViewHolder extends RecyclerView.ViewHolder implements ChoiceSelectionListener {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View optionsButton;
    public TextView selectedCountText, selectedOptionsText;
    private ArrayList<Prapatra> prapatras;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * A new adapter is made on every showOptions call, and the field is null until the first
     * dialog opens.
     */
    private ChoiceListAdapter choiceListAdapter;
    /**
     * Also made anew for each dialog; setSelectAllChecked needs it, so that method works only once
     * showOptions has run.
     */
    private CheckBox selectAllBox;

    /**
     * Ticking or unticking select-all sets every option of the open dialog and marks the form as
     * changed.
     */
    private CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            choiceListAdapter.setAllChecked(isChecked);
            ((NewFormRenderActivity) context).setHasChanges(true);
        }
    };

    public MultiChoiceViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        this.prapatras = prapatras;
        this.fragmentManager = fragmentManager;
        this.context = context;
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        optionsButton = itemView.findViewById(R.id.btnSelectOption);
        selectedCountText = itemView.findViewById(R.id.txtSelectedCount);
        selectedOptionsText = itemView.findViewById(R.id.txtSelectedOptions);
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag must hold the row's Integer position in prapatras.
                showOptions((int) v.getTag());
            }
        });
    }

    private void showOptions(int position) {
        Prapatra prapatra = prapatras.get(position);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        selectAllBox = new CheckBox(context);
        selectAllBox.setText(R.string.select_all);
        // The box is checked before its listener is attached, so the starting state does not call
        // setAllChecked. On the first opening that call would hit a null adapter, and it would
        // also mark the form as changed.
        selectAllBox.setChecked(areAllChecked(prapatra.getOptions()));
        selectAllBox.setOnCheckedChangeListener(selectAllListener);
        content.addView(selectAllBox);
        RecyclerView optionsList = new RecyclerView(context);
        optionsList.setLayoutManager(new LinearLayoutManager(context));
        // Options of field_type "multiple_choice_image" are shown as images, all others as text.
        choiceListAdapter = new ChoiceListAdapter(this, prapatra.getOptions(),
                "multiple_choice_image".equals(prapatra.getField_type()), fragmentManager, context);
        optionsList.setAdapter(choiceListAdapter);
        content.addView(optionsList);
        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Runs whether the dialog closes by OK, back or an outside tap, so
                    // refreshAdapter follows every dialog.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((NewFormRenderActivity) context).refreshAdapter();
                    }
                })
                .show();
    }

    @Override
    public boolean areAllChecked(ArrayList<ChoiceOptions> choices) {
        for (ChoiceOptions choice : choices) {
            // An option counts as checked when isIs_default() is true. Options [true, true, false]
            // give false; an empty list gives true, so the box starts ticked.
            if (!choice.isIs_default()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setSelectAllChecked(boolean isChecked) {
        // Called after each single option change, so the form counts as changed here too.
        ((NewFormRenderActivity) context).setHasChanges(true);
        // The listener is removed around setChecked. Otherwise unticking one of three options
        // would fire selectAllListener with false and clear the other two as well.
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(isChecked);
        selectAllBox.setOnCheckedChangeListener(selectAllListener);
    }
}
