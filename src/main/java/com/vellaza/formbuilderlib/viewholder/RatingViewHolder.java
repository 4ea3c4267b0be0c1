/*
 * Holds one rating question row: the question views and a RatingBar, only looked up here.
 */
package com.vellaza.formbuilderlib.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.formbuilderlib.R;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;

/**
 * A rating question shown as stars.
 */
public class RatingViewHolder extends RecyclerView.ViewHolder {
    public ApplicationTextView questionText, questionNumberText;
    public ImageView questionImage;
    public View contentLayout;
    /**
     * No change listener is set on the bar here, so a new rating reaches the answer only if
     * binding code attaches one.
     */
    public RatingBar ratingBar;

    /**
     * The form list, fragment manager and context are accepted but not kept.
     */
    public RatingViewHolder(View itemView, ArrayList<Prapatra> prapatras, FragmentManager fragmentManager, Context context) {
        super(itemView);
        questionText = itemView.findViewById(R.id.txtQuestion);
        questionNumberText = itemView.findViewById(R.id.txtQuestionNo);
        questionImage = itemView.findViewById(R.id.imgQuestion);
        contentLayout = itemView.findViewById(R.id.llQuestionContent);
        ratingBar = itemView.findViewById(R.id.rbRating);
    }
}
