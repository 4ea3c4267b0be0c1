package com.vellaza.language.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellaza.language.model.Language;

/**
 * Keeps the chosen language. The application calls init once at start; LanguageHelper and the
 * screens read the choice from here.
 */
public class LanguageManager {

    private static final String PREF_NAME = "language";
    private static final String KEY_LANGUAGE_INDEX = "language_index";
    private static LanguageManager instance;

    private final SharedPreferences preferences;

    private LanguageManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new LanguageManager(context);
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    /** The chosen language; the first one until the user picks another. */
    public Language getLanguage() {
        return Language.values()[preferences.getInt(KEY_LANGUAGE_INDEX, 0)];
    }

    public void setLanguage(Language language) {
        preferences.edit().putInt(KEY_LANGUAGE_INDEX, language.ordinal()).apply();
    }

    public String getLocale() {
        return getLanguage().getLocale();
    }
}
