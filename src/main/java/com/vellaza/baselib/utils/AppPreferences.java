package com.vellaza.baselib.utils;

import android.content.Context;

import com.vellaza.language.manager.LanguageManager;
import com.vellaza.language.model.Language;

/**
 * App settings chosen by the user. The language is kept by the language library's
 * LanguageManager, which every later screen and API call reads.
 */
public class AppPreferences {

    public AppPreferences(Context context) {
    }

    /** languageIndex is the index of the chosen Language as text, e.g. "1". */
    public void setLanguagePreference(boolean chosen, String languageIndex) {
        LanguageManager.getInstance().setLanguage(Language.values()[Integer.parseInt(languageIndex)]);
    }
}
