/*
 * Binds the views of a one-line text question and connects typing to the answer. The constructor
 * finds the views, keeps the AnswerBinder, and registers that binder as the edit field's text
 * watcher. From then on, each edit reaches the binder for as long as the holder lives.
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
import com.vellaza.formbuilderlib.binder.AnswerBinder;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A one-line text question; its AnswerBinder writes what is typed into the answer.
 */
public class TextInputViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    public View inputLayout;
    public ApplicationTextInputEditText answerInput;
    /**
     * The same instance that is registered as the field's watcher, reachable from outside through
     * this public field.
     */
    public AnswerBinder answerBinder;
    public TextView limitText;

    public TextInputViewHolder(View itemView, AnswerBinder answerBinder, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        inputLayout = itemView.findViewById(R.id.tilAnswer);
        answerInput = itemView.findViewById(R.id.edtAnswer);
        limitText = itemView.findViewById(R.id.txtLimit);
        this.answerBinder = answerBinder;
        // The watcher is added only here, once per holder, so a recycled holder keeps one listener
        // instead of gaining another on every bind.
        answerInput.addTextChangedListener(answerBinder);
    }
}
