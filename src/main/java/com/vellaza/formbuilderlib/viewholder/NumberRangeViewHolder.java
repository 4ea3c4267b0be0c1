/*
 * Holds one number range question row with from and to inputs; nothing is attached to either input
 * here.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.binder.AnswerBinder;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A number range question (from, to). The adapter's range watchers write the two ends, so the AnswerBinder is not attached here.
 */
public class NumberRangeViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public ApplicationTextInputEditText fromInput, toInput;

    /**
     * The AnswerBinder, form list, fragment manager and context are accepted but none is kept.
     * Edits to fromInput or toInput reach nothing unless watchers are added when the row is bound.
     */
    public NumberRangeViewHolder(View itemView, AnswerBinder answerBinder, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        fromInput = itemView.findViewById(R.id.edtRangeFrom);
        // If the layout lacks either id, that input is left null.
        toInput = itemView.findViewById(R.id.edtRangeTo);
    }
}
