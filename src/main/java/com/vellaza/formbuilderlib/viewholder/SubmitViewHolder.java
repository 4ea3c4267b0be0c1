package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.vellaza.formbuilderlib.R;

/**
 * The last page of a form: chips for the questions that fail the required or min/max checks, or
 * the submit button.
 */
public class SubmitViewHolder extends RecyclerView.ViewHolder {
    public FlexboxLayout mandatoryChips, minMaxChips;
    public View errorLayout, submitLayout, mandatoryLabel, minMaxLabel, submitButton;

    public SubmitViewHolder(View itemView, Context context) {
        super(itemView);
        errorLayout = itemView.findViewById(R.id.llError);
        mandatoryLabel = itemView.findViewById(R.id.txtMandatoryLabel);
        mandatoryChips = itemView.findViewById(R.id.flMandatoryChips);
        minMaxLabel = itemView.findViewById(R.id.txtMinMaxLabel);
        minMaxChips = itemView.findViewById(R.id.flMinMaxChips);
        submitLayout = itemView.findViewById(R.id.llSubmit);
        submitButton = itemView.findViewById(R.id.btnSubmit);
    }
}
