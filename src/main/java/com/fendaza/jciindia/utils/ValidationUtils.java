package com.fendaza.jciindia.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user types into the onboarding forms.
 */
public class ValidationUtils {

    /** True for a non-empty text that has the form of an email address. */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
