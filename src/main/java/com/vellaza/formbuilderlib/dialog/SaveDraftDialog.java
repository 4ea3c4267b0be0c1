package com.vellaza.formbuilderlib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.vellaza.formbuilderlib.R;

/**
 * Asked when the form screen is left with unsaved changes: save a draft, discard it, or stay.
 * Saving or discarding hands the choice to the activity and then closes the screen.
 */
public class SaveDraftDialog extends DialogFragment {

    public interface OnExitChoiceListener {
        void onExitChoice(boolean saveDraft, boolean deleteDraft);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    return;
                }
                ((OnExitChoiceListener) getActivity()).onExitChoice(which == DialogInterface.BUTTON_POSITIVE,
                        which == DialogInterface.BUTTON_NEGATIVE);
                getActivity().finish();
            }
        };
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.save_draft_message)
                .setPositiveButton(R.string.save_draft, choiceListener)
                .setNegativeButton(R.string.discard_draft, choiceListener)
                .setNeutralButton(R.string.cancel, choiceListener)
                .create();
    }
}
