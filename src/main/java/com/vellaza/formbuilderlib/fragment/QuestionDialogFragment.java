/*
 * Shows a long question's full text in an alert dialog whose single OK button only closes it.
 */
package com.vellaza.formbuilderlib.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.vellaza.formbuilderlib.R;

/**
 * Shows the whole text of a long question (argument "question_string").
 */
public class QuestionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs an arguments bundle; if getArguments() returned null this line would throw.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("question_string"))
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
