package com.vellaza.language.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.vellaza.language.manager.LanguageManager;
import com.vellaza.language.model.Language;

import java.util.Locale;

/**
 * Applies the chosen language to a screen's resources.
 */
public class LanguageHelper {

    public static Language getSelectedLanguage() {
        return LanguageManager.getInstance().getLanguage();
    }

    /** Sets the chosen language as the locale of the context's resources. */
    public static void updateLanguage(Context context) {
        Locale locale = new Locale(getSelectedLanguage().getLocale());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
