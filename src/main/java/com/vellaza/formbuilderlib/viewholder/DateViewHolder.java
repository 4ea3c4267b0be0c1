/*
 * Holds the views of one date question row and calls the host activity's showDatePicker when the
 * row's button is tapped.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A date question: the answer and a button that opens the date picker for the field at the button's tag.
 */
public class DateViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View pickerButton;
    public TextView answerText;

    public DateViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        pickerButton = itemView.findViewById(R.id.btnPicker);
        // The views are found once per holder and kept when the row is reused for another date
        // question.
        answerText = itemView.findViewById(R.id.txtAnswer);
        // The click reads the position from the button's tag, so binding must set an Integer tag
        // first; a missing tag fails on unboxing. The context must be a NewFormRenderActivity, or
        // the cast throws.
        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewFormRenderActivity) context).showDatePicker(v, (int) v.getTag());
            }
        });
    }
}
