/*
 * Lists a form's submissions under a single header row. The header shows a count, and each row
 * shows the submission date, time, comment count and a preview of up to two questions with their
 * answers. Position 0 is always the header, and submission n is at position n + 1. A tap opens
 * SubmissionDetailActivity with the form id, the submission id and a formatted time.
 * formatSubmittedAt produces one string that both the row binding and the click handler split on "
 * @ " into a date part and a time part.
 */
package com.vellaza.formbuilderlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vellaza.baselib.model.Prapatras;
import com.vellaza.baselib.util.LogTags;
import com.vellaza.baselib.util.ScreenUtils;
import com.vellaza.formbuilderlib.FormBuilderResources;
import com.vellaza.formbuilderlib.activity.SubmissionDetailActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubmissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = LogTags.makeTag(SubmissionListAdapter.class);
    private ArrayList<Prapatras> submissions;
    private Context context;
    /**
     * This value is passed unchanged under "prapatra_id" to every detail screen opened from the
     * list.
     */
    private int prapatraId;
    private boolean footerHidden;
    /**
     * Shown in the header and set only through setListCount. It is independent of
     * submissions.size(), so it may differ from the number of rows.
     */
    private int listCount;

    public SubmissionListAdapter(Context context, int prapatraId, List<Prapatras> submissions) {
        this.context = context;
        this.prapatraId = prapatraId;
        // The caller's list is kept by reference, and it must be an ArrayList or this cast throws.
        this.submissions = (ArrayList<Prapatras>) submissions;
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.list_submission_header, parent, false));
    }

    private RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SubmissionViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.list_submission_item_layout, parent, false));
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Only position 0 is the header (type 0); every other position is a submission row (type 1).
     * With two submissions the count is 3, and positions 1 and 2 bind submissions 0 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        } else {
            return 1;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        protected FooterViewHolder() {
            super(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return createHeaderViewHolder(inflater, parent);
            case 1:
                return createItemViewHolder(inflater, parent);
        }
        // Reached only for a type other than 0 or 1, and getItemViewType never returns one.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * A new formatter is built on each call, using the default locale. The " @ " in the pattern is
     * the separator the callers split on, and the result is lowercased so the AM/PM marker reads
     * as lowercase. Splitting the result gives exactly two parts: the date (day/month/two-digit
     * year) and the time (hour:minute plus marker).
     */
    public String formatSubmittedAt(Date submitted_at) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy @ h:mm a");
        return sdf.format(submitted_at).toLowerCase();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubmissionViewHolder) {
            SubmissionViewHolder submissionViewHolder = (SubmissionViewHolder) holder;
            // Position 0 is the header, so items are shifted by one.
            Prapatras submission = submissions.get(position - 1);
            if (submission != null) {
                if (submission.getSubmitted_at() != null) {
                    String submittedAt = formatSubmittedAt(submission.getSubmitted_at());
                    String[] dateTime = submittedAt.split(" @ ");
                    // The date part goes into dateText as it is, and the time part goes into
                    // timeText wrapped in parentheses.
                    submissionViewHolder.dateText.setText(dateTime[0]);
                    submissionViewHolder.timeText.setText("("+dateTime[1].toLowerCase()+")");
                } else {
                    submissionViewHolder.dateText.setText("");
                    submissionViewHolder.timeText.setText("");
                }

                // The comment count is shown in parentheses, for example "(3)".
                submissionViewHolder.commentsText.setText("(" + submission.getComment_count() + ")");
                bindPreview(submissionViewHolder, submission);

                // At click time the handler reformats the date from the list rather than reusing
                // the texts bound above. It sends the detail screen the "date (time)" string under
                // "submitted_at".
                submissionViewHolder.submissionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SubmissionDetailActivity.class);
                        intent.putExtra("prapatra_id", prapatraId);
                        intent.putExtra("id", submissions.get(position - 1).getId());
                        if (submissions.get(position - 1).getSubmitted_at() != null) {
                            String formattedDate = formatSubmittedAt(submissions.get(position - 1).getSubmitted_at());
                            String[] dateTime = formattedDate.split(" @ ");
                            intent.putExtra("submitted_at", dateTime[0] + " (" + dateTime[1] + ")");
                        }
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                if (footerHidden) {
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).listCountText.setText("" + listCount);
            }
        }
    }

    /**
     * Rebuilds the holder's preview area. For each shown entry it adds two single-line,
     * end-ellipsized text views: the numbered question, then the answer. The loop stops after
     * index 1, so a preview of any length shows at most two pairs.
     */
    public void bindPreview(SubmissionViewHolder submissionViewHolder, Prapatras submission) {
        // Holders are recycled, so views added for an earlier submission must be removed first, or
        // the rows would pile up.
        submissionViewHolder.questionAnswerLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The spacer view is hidden when the preview has exactly one entry.
        if (submission.getPreview().size() == 1) {
            submissionViewHolder.negativeMarginView.setVisibility(View.GONE);
        } else {
            submissionViewHolder.negativeMarginView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < submission.getPreview().size(); i++) {
            ApplicationTextView questionText = new ApplicationTextView(context);
            questionText.setLayoutParams(layoutParams);
            questionText.setGravity(Gravity.LEFT);
            // getDimension returns pixels, while setTextSize(float) expects scaled pixels, so the
            // dimension is converted back through ScreenUtils.pxToSp first.
            questionText.setTextSize(ScreenUtils.pxToSp(context.getResources().getDimension(FormBuilderResources.DimenRes.app_text_size_medium), context));
            questionText.setType(2);
            questionText.setMaxLines(1);
            questionText.setEllipsize(TextUtils.TruncateAt.END);
            questionText.setTextColor(context.getResources().getColor(FormBuilderResources.ColorRes.background_tertiary));
            questionText.setText((i + 1) + ".  " + submission.getPreview().get(i).getQuestion());

            submissionViewHolder.questionAnswerLayout.addView(questionText);

            ApplicationTextView answerText = new ApplicationTextView(context);
            answerText.setLayoutParams(layoutParams);
            answerText.setGravity(Gravity.LEFT);
            answerText.setTextSize(ScreenUtils.pxToSp(context.getResources().getDimension(FormBuilderResources.DimenRes.app_text_size_medium), context));
            answerText.setPadding(35, 10, 0, 5);
            answerText.setType(4);
            answerText.setMaxLines(1);
            answerText.setEllipsize(TextUtils.TruncateAt.END);
            answerText.setTextColor(context.getResources().getColor(FormBuilderResources.ColorRes.header_border_background));

            // The second entry gets more top padding and is faded: the question to half opacity
            // and the answer to 0.2. The first entry gets the smaller padding at full opacity.
            if (i == 1) {
                questionText.setPadding(0, 30, 0, 0);
                questionText.setAlpha(0.5f);
                answerText.setAlpha(0.2f);
            } else {
                questionText.setPadding(0, 10, 0, 0);
            }

            String previewAnswer = submission.getPreview().get(i).getAnswer();
            // A null or empty answer is shown as "-".
            if (previewAnswer != null && !TextUtils.isEmpty(previewAnswer)) {
                // Only answers that Patterns.WEB_URL fully matches, after lowercasing, go through
                // the stricter scheme/host/path regex below. All other answers are shown verbatim.
                if (Patterns.WEB_URL.matcher(submission.getPreview().get(i).getAnswer().toLowerCase()).matches()) {
                    String urlPatterns = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
                    Pattern urlPattern = Pattern.compile(urlPatterns);
                    Matcher urlMatcher = urlPattern.matcher(submission.getPreview().get(i).getAnswer());
                    if (urlMatcher.find()) {
                        // For a URL whose path ends in a file name, URLUtil.guessFileName gives
                        // just that last segment, so the row shows the file's name rather than the
                        // whole address.
                        answerText.setText(URLUtil.guessFileName(submission.getPreview().get(i).getAnswer(), null, null));
                    } else {
                        answerText.setText("" + submission.getPreview().get(i).getAnswer());
                    }
                } else {
                    answerText.setText("" + submission.getPreview().get(i).getAnswer());
                }
            } else {
                answerText.setText("-");
            }
            submissionViewHolder.questionAnswerLayout.addView(answerText);
            // Only the first two preview entries are shown.
            if (i > 0) {
                break;
            }
        }
    }

    public class SubmissionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout submissionLayout, questionAnswerLayout;
        ApplicationTextView dateText, timeText, commentsText;
        View negativeMarginView;

        public SubmissionViewHolder(View view) {
            super(view);
            submissionLayout = (LinearLayout) view.findViewById(FormBuilderResources.IdRes.llListSubmission);
            questionAnswerLayout = (LinearLayout) view.findViewById(FormBuilderResources.IdRes.llQuestionAnswer);
            dateText = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtDate);
            timeText = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtTime);
            commentsText = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtComments);
            negativeMarginView = view.findViewById(FormBuilderResources.IdRes.view_negative_margin);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        ApplicationTextView listCountText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            listCountText = (ApplicationTextView) itemView.findViewById(FormBuilderResources.IdRes.txtListCount);
        }
    }

    public void setFooterHidden(boolean hidden) {
        footerHidden = hidden;
    }

    /**
     * This only stores the count. The header updates once position 0 is rebound, for example after
     * notifyItemChanged(0).
     */
    public void setListCount(int count) {
        listCount = count;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of submissions, for the header row. A null list
        // shows nothing at all, not even the header.
        if (submissions == null) {
            return 0;
        } else {
            return submissions.size() + 1;
        }
    }
}
