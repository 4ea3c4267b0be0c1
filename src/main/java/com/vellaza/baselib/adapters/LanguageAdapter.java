/*
 * Fills a RecyclerView with one row per language and acts on a tap. Unlike the holder-wired
 * adapters, the click handler is set in onBindViewHolder, so each bind replaces it with one that
 * captures that bind's position. The tap stores the position through AppPreferences and then calls
 * the listener with the same index, but only if the context implements OnLanguageSelectedListener.
 */
package com.vellaza.baselib.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaza.baselib.R;
import com.vellaza.baselib.utils.AppPreferences;
import com.vellaza.language.model.Language;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.List;

/**
 * Lists the languages by their own names; a tap saves the language, as the single-language button
 * does, and tells the screen when it listens.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /** A screen that moves on once a language is chosen. */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int languageIndex);
    }

    private final Context context;
    private final List<Language> languages;

    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one; the stored context serves only
        // the preference write and the listener check.
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, final int position) {
        holder.nameText.setText(languages.get(position).getDisplayName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is saved by its list index, as text: the third row stores "2". The
                // stored value stays meaningful only while the list keeps the same order.
                new AppPreferences(context).setLanguagePreference(true, String.valueOf(position));
                if (context instanceof OnLanguageSelectedListener) {
                    ((OnLanguageSelectedListener) context).onLanguageSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        ApplicationTextView nameText;

        LanguageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtLanguageName);
        }
    }
}
