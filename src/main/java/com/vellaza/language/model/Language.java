package com.vellaza.language.model;

/**
 * The languages the app offers, in the order they are listed. An index stored for a language is
 * its position here.
 */
public enum Language {
    ENGLISH("en", "English"),
    HINDI("hi", "हिन्दी");

    private final String locale;
    private final String displayName;

    Language(String locale, String displayName) {
        this.locale = locale;
        this.displayName = displayName;
    }

    /** The locale code sent with API calls, e.g. "en". */
    public String getLocale() {
        return locale;
    }

    /** The language's name in its own script. */
    public String getDisplayName() {
        return displayName;
    }
}
