/*
 * Shows a list of forms followed by one trailing footer row whose only content is a progress bar.
 * Each form row shows the form's name, a draft marker and the number of questions. Tapping a row
 * opens NewFormRenderActivity for that form. The list of forms and the footer flag are the
 * adapter's only state. getItemCount, getItemViewType and onCreateViewHolder must agree on the two
 * view types: 1 is a form and 2 is the footer.
 */
package com.vellaza.formbuilderlib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vellaza.baselib.model.Prapatras;
import com.vellaza.baselib.util.LogTags;
import com.vellaza.formbuilderlib.FormBuilderResources;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = LogTags.makeTag(FormListAdapter.class);
    /**
     * Holds the caller's list itself, because the constructor only casts it and does not copy it.
     * The caller must pass an ArrayList, or the cast fails, and later changes to that list show up
     * here once the adapter is notified.
     */
    private ArrayList<Prapatras> forms;
    private Context context;
    /**
     * Starts false, so the footer's progress bar is visible until setFooterHidden(true) is called
     * and the footer is bound again.
     */
    private boolean footerHidden;

    public FormListAdapter(Context context, List<Prapatras> forms) {
        this.forms = (ArrayList<Prapatras>) forms;
        this.context = context;
    }

    private RecyclerView.ViewHolder createFormItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FormViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.fetch_form_items, parent, false));
    }

    private RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FooterViewHolder(inflater.inflate(FormBuilderResources.LayoutRes.recyclerview_footer_layout, parent, false));
    }

    // The footer sits one past the last form.
    private boolean isFooterPosition(int position) {
        return position ==  forms.size();
    }

    /**
     * With three forms, positions 0 to 2 return 1 and position 3 returns 2. onCreateViewHolder
     * switches on the same two values, so adding a new type means changing both methods.
     */
    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(FormBuilderResources.IdRes.pbFooter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return createFormItemViewHolder(inflater, parent);
            case 2:
                return createFooterViewHolder(inflater, parent);
        }
        // Reached only for a type other than 1 or 2, and getItemViewType never returns one.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, not the position, so the footer branch never reads
        // the forms list and never goes out of its range.
        if (holder instanceof FormViewHolder) {
            final FormViewHolder formViewHolder = (FormViewHolder) holder;
            final Prapatras form = forms.get(position);
            formViewHolder.formName.setText(form.getName());
            formViewHolder.draftImage.setVisibility(form.isDraft() ? View.VISIBLE : View.INVISIBLE);
            formViewHolder.questionCount.setText("" + form.getNumber_of_questions());

            // The listener is replaced on every bind, so a recycled row opens the form it shows
            // now and not the one it held before.
            formViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    // The activity gets the form's id under "id" and its name under "form_name".
                    // It is started from the adapter's context, not from the clicked view.
                    Intent intent = new Intent(context, NewFormRenderActivity.class);
                    intent.putExtra("id", form.getId());
                    intent.putExtra("form_name",form.getName());
                    context.startActivity(intent);
                }
            });
        } else {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                if (footerHidden) {
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class FormViewHolder extends RecyclerView.ViewHolder {
        ImageView draftImage;
        ApplicationTextView formName, questionCount;
        LinearLayout parentLayout;

        public FormViewHolder(View view) {
            super(view);
            parentLayout = (LinearLayout) view.findViewById(FormBuilderResources.IdRes.llParent);
            draftImage = (ImageView) view.findViewById(FormBuilderResources.IdRes.imgDraft);
            formName = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.forbuilderlib_form_name);
            questionCount = (ApplicationTextView) view.findViewById(FormBuilderResources.IdRes.txtNumberOfQuestions);
        }
    }

    /**
     * This only stores the flag. The footer shows the change when it is next bound, so callers
     * must notify the adapter, for example with notifyItemChanged(forms.size()).
     */
    public void setFooterHidden(boolean hidden) {
        footerHidden = hidden;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of forms, to make room for the footer. An empty
        // list still yields one footer item, and a null list yields nothing.
        if (forms != null) {
            return forms.size() + 1;
        }
        return 0;

    }
}
