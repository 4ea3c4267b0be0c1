/*
 * Holds the views of one single-choice row and lets the user change its answer through a dialog. A
 * tap on the options button reads the row position from the button's tag and builds a fresh
 * ChoiceAdapter over that Prapatra's options. It then opens a dialog around the adapter and keeps
 * both in fields. The adapter reports taps back through onChoiceClick, which marks the chosen
 * option, tells the hosting NewFormRenderActivity that the form changed, asks it to redraw, and
 * closes the dialog. onChoiceClick therefore depends on showOptions having run first.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaza.baselib.model.ChoiceOptions;
import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.formbuilderlib.adapter.ChoiceAdapter;
import com.vellaza.formbuilderlib.listener.OnChoiceClickListener;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single choice question (text or image options): the selected option, and a button that opens
 * the options in a dialog. Tapping an option selects it alone and closes the dialog.
 */
public class SingleChoiceViewHolder extends RecyclerView.ViewHolder implements OnChoiceClickListener {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View optionsButton;
    public TextView selectedOptionsText;
    /**
     * The form's items, indexed by the position stored in the options button's tag.
     */
    private ArrayList<Prapatra> prapatras;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Set by showOptions and replaced on each opening; null until the first opening.
     */
    private ChoiceAdapter choiceAdapter;
    private AlertDialog optionsDialog;

    public SingleChoiceViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        this.prapatras = prapatras;
        this.fragmentManager = fragmentManager;
        this.context = context;
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        optionsButton = itemView.findViewById(R.id.btnSelectOption);
        selectedOptionsText = itemView.findViewById(R.id.txtSelectedOptions);
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must hold an Integer row position; an empty tag makes the unboxing fail.
                showOptions((int) v.getTag());
            }
        });
    }

    private void showOptions(int position) {
        Prapatra prapatra = prapatras.get(position);
        RecyclerView optionsList = new RecyclerView(context);
        optionsList.setLayoutManager(new LinearLayoutManager(context));
        // Options are shown as images only when the field type is exactly "single_choice_image";
        // any other type gets text options.
        choiceAdapter = new ChoiceAdapter(this, prapatra.getOptions(), "single_choice_image".equals(prapatra.getField_type()),
                fragmentManager, context);
        optionsList.setAdapter(choiceAdapter);
        optionsDialog = new AlertDialog.Builder(context).setView(optionsList).show();
    }

    @Override
    public void onChoiceClick(int position) {
        List<ChoiceOptions> options = choiceAdapter.getOptions();
        // Sets the default flag on the tapped option and clears it on every other one, so only one
        // option stays selected; e.g. tapping position 2 of four options leaves false, false,
        // true, false.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setIs_default(i == position);
        }
        ((NewFormRenderActivity) context).setHasChanges(true);
        ((NewFormRenderActivity) context).refreshAdapter();
        // Closes the dialog that showOptions opened, so a choice takes one tap.
        optionsDialog.dismiss();
    }
}
