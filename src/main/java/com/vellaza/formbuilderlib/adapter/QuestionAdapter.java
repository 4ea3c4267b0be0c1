/*
 * Renders one card per item of a Prapatra list as a navigator for NewFormRenderActivity. Each bind
 * picks a style from the item's required flag and its mandatory and min/max check flags. It shows
 * a welcome icon for a leading welcome item, an end icon for the last item and a number for the
 * rest, and it highlights the card whose position equals selectedPosition. Tapping a card asks the
 * hosting activity to scroll to that item, so the adapter's context must be that activity. The
 * highlight moves only after the owner calls setSelectedPosition and the rows are bound again.
 */
package com.vellaza.formbuilderlib.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellaza.baselib.model.Prapatra;
import com.vellaza.baselib.util.ColorUtils;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that shows the question navigation list of a form made of
 * {@link Prapatra} items and scrolls the {@link NewFormRenderActivity} to a tapped question.
 */
public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = LogUtils.makeLogTag(FormListAdapter.class);

    /**
     * Must be an ArrayList, because the constructor casts to it.
     */
    private ArrayList<Prapatra> questions;
    /**
     * Starts at 0, so the first card is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    private Context context;
    /**
     * HTML font tags placed before the number to show a colored asterisk on required items. The
     * red one is used when a check flag is set and the grey one otherwise.
     */
    String requiredMarkRed = "<font color='#FF0000'>*</font>";
    String requiredMarkGrey = "<font color='#717171'>*</font>";

    public QuestionAdapter(Context context, List<Prapatra> questions) {
        this.questions = (ArrayList<Prapatra>) questions;
        this.context = context;
    }

    private RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new QuestionViewHolder(inflater.inflate(R.layout.recycler_question_list_item, viewGroup, false));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return createViewHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof QuestionViewHolder) {
            final QuestionViewHolder holder = (QuestionViewHolder) viewholder;
            Prapatra question = questions.get(position);
            holder.numberText.setTag(question.getId());
            int questionNumber;
            // A leading welcome item is not counted as a question
            if (!questions.get(0).getField_type().equals("welcome")) {
                // For example, with a welcome item first, the item at position 1 shows 1; without
                // one, position 0 shows 1.
                questionNumber = position + 1;
            } else {
                questionNumber = position;
            }
            // Three styles follow: required known with a check flag set (danger colors), required
            // known without one (neutral colors and a grey asterisk), and required null (a plain
            // number with no asterisk).
            if (question != null && question.getRequired() != null) {
                // This branch marks items flagged by the checks: a danger-colored number, a red
                // asterisk when the item is required, and a pink card unless the card is selected.
                if (question.is_mandatory_check() || question.is_minmax_check()) {
                    int color = 0;
                    if (isWelcomeItem(position, question)) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.drawable.ic_form_welcom);
                        holder.numberText.setVisibility(View.GONE);
                    } else if (position != questions.size() - 1) {
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.imageView.setVisibility(View.GONE);
                        // When getRequired is false the asterisk is empty and the text is a space
                        // followed by the number, e.g. " 3"; when it is true, the red star comes
                        // before " 3".
                        holder.numberText.setText(
                                NewFormRenderActivity.fromHtml((question.getRequired() ? requiredMarkRed : "") +
                                        " " + questionNumber));
                        holder.numberText.setTextColor(context.getResources().getColor(R.color.primary_color_danger));
                    } else {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.drawable.ic_form_end);
                        holder.numberText.setVisibility(View.GONE);
                    }
                    // In every branch the selected card uses primary_color_three, so the highlight
                    // looks the same whether or not the item is flagged.
                    if (selectedPosition != position) {
                        color = Color.parseColor("#FFECEC");
                    } else {
                        color = context.getResources().getColor(R.color.primary_color_three);
                    }
                    ColorStateList cardColor = ColorUtils.toColorStateList(color);
                    holder.cardView.setCardBackgroundColor(cardColor);
                } else {
                    // Same layout as the branch above, but with a grey asterisk, the tertiary text
                    // color and the normal card background.
                    int color = 0;
                    if (isWelcomeItem(position, question)) {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.drawable.ic_form_welcom);
                        holder.numberText.setVisibility(View.GONE);
                    } else if (position != questions.size() - 1) {
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.imageView.setVisibility(View.GONE);
                        holder.numberText.setText(
                                NewFormRenderActivity.fromHtml((question.getRequired() ? requiredMarkGrey : "") +
                                        " " + questionNumber));
                        holder.numberText.setTextColor(context.getResources().getColor(R.color.background_tertiary));
                    } else {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.imageView.setImageResource(R.drawable.ic_form_end);
                        holder.numberText.setVisibility(View.GONE);
                    }
                    if (selectedPosition != position) {
                        color = context.getResources().getColor(R.color.background_primary);
                    } else {
                        color = context.getResources().getColor(R.color.primary_color_three);
                    }

                    ColorStateList cardColor = ColorUtils.toColorStateList(color);
                    holder.cardView.setCardBackgroundColor(cardColor);
                }
            } else {
                // With no required value, only the card color and a plain number or icon are set.
                ColorStateList color;
                if (selectedPosition == position) {
                    color = ColorUtils.toColorStateList(context.getResources().getColor(R.color.primary_color_three));
                } else {
                    color = ColorUtils.toColorStateList(context.getResources().getColor(R.color.background_primary));
                }
                holder.cardView.setCardBackgroundColor(color);

                if (isWelcomeItem(position, question)) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.drawable.ic_form_welcom);
                    holder.numberText.setVisibility(View.GONE);
                } else if (position != questions.size() - 1) {
                    holder.numberText.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                    holder.numberText.setText("" + questionNumber);
                    holder.numberText.setTextColor(context.getResources().getColor(R.color.background_tertiary));
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.imageView.setImageResource(R.drawable.ic_form_end);
                    holder.numberText.setVisibility(View.GONE);
                }
            }
            // The card's tag carries the position that the click listener reads.
            holder.cardView.setTag(position);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        int mPosition = (Integer) v.getTag();
                        if (mPosition == position) {
                            holder.cardView.setSelected(true);
                        } else {
                            holder.cardView.setSelected(false);
                        }
                        // Positions past the end of the list are ignored. The cast means the
                        // context must be a NewFormRenderActivity, or the click throws a
                        // ClassCastException.
                        if (mPosition <= questions.size() - 1) {
                            ((NewFormRenderActivity) context).scrollToQuestion(mPosition);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only position 0 can be the welcome item; a welcome type anywhere else is numbered like any
     * other item.
     */
    public boolean isWelcomeItem(int position, Prapatra question) {
        return position == 0 && question.getField_type().equals("welcome");
    }

    /**
     * Only stores the index. Cards change color when they are next bound, so the caller has to
     * notify the adapter before the highlight moves.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (questions != null) {
            return questions.size();
        }
        return 0;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        ApplicationTextView numberText;

        /**
         * Uses the adapter's context to give each new card the normal background before any bind.
         */
        public QuestionViewHolder(View view) {
            super(view);
            ColorStateList color = ColorUtils.toColorStateList(context.getResources().getColor(R.color.background_primary));
            cardView = (CardView) view.findViewById(R.id.cardViewQuestions);
            cardView.setCardBackgroundColor(color);
            imageView = (ImageView) view.findViewById(R.id.imgQuestionImage);
            numberText = (ApplicationTextView) view.findViewById(R.id.txtQuestionNumber);
        }
    }
}
