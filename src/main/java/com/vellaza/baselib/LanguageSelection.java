/*
 * Fills a single-choice list with every Language's display name and checks the current language's
 * row. On a tap it stores the tapped position as the language preference and closes the screen.
 */
package com.vellaza.baselib;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vellaza.baselib.utils.AppPreferences;
import com.vellaza.language.helper.LanguageHelper;
import com.vellaza.language.model.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's languages; tapping one stores it as the app language (the locale of later API
 * calls) and returns to the previous screen.
 */
public class LanguageSelection extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectDrawerItem(1);
        List<String> names = new ArrayList<>();
        // Rows follow the order of Language.values(), so a row's position equals its language's
        // ordinal, which both the checked row below and the stored index rely on.
        for (Language language : Language.values()) {
            names.add(language.getDisplayName());
        }
        ListView languageList = (ListView) findViewById(R.id.listLanguages);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        languageList.setItemChecked(LanguageHelper.getSelectedLanguage().ordinal(), true);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as a string, e.g. tapping the third row stores "2".
                new AppPreferences(LanguageSelection.this).setLanguagePreference(true, String.valueOf(position));
                finish();
            }
        });
    }
}
