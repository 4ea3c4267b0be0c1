package com.vellaza.formbuilderlib.binder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;

import java.util.ArrayList;

/**
 * Watches one answer input and writes what is typed into the Prapatra at the position the holder
 * is bound to (updatePosition). Text that equals the stored answer, such as the answer put back
 * into a recycled input, changes nothing.
 */
public class AnswerBinder implements TextWatcher {
    private int position;
    private ArrayList<Prapatra> prapatras;
    private Context context;

    public void updatePosition(int position, ArrayList<Prapatra> prapatras, Context context) {
        this.position = position;
        this.prapatras = prapatras;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (prapatras == null) {
            return;
        }
        Prapatra prapatra = prapatras.get(position);
        String answer = charSequence.toString();
        String oldAnswer = prapatra.getAnswer() == null ? "" : prapatra.getAnswer();
        if (oldAnswer.equals(answer)) {
            return;
        }
        // Same rule as FormRenderAdapter.updateAnswer: a change is an answer that differs from a
        // non-empty default, or any non-empty answer when there is no default.
        if (!TextUtils.isEmpty(prapatra.getDefault_value())
                ? !prapatra.getDefault_value().equals(answer)
                : !TextUtils.isEmpty(answer)) {
            ((NewFormRenderActivity) context).setHasChanges(true);
        }
        prapatra.setAnswer(answer);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
