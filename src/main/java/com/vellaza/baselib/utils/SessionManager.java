/*
 * Keeps the session and the screens' shared flags in one private SharedPreferences file named by
 * PREF_NAME, so every instance, whatever screen creates it, reads and writes the same values.
 * Setters write through apply(), so a later get sees the new value at once while the disk write
 * happens in the background.
 */
package com.vellaza.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The one store of the logged-in user's session (token, mobile number, name, owner flag) and of
 * small flags that screens share. util.SessionManager, util.UserSession and PreferenceHelper are
 * other names for this store.
 */
public class SessionManager {

    private static final String PREF_NAME = "session";
    public static final String KEY_NAME = "name";
    public static final String KEY_MOBILE_NUMBER = "mobileNumber";
    public static final String KEY_AUTH_TOKEN = "authToken";
    public static final String KEY_IS_OWNER = "isOwner";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // The application context is used so an instance made from an activity does not hold on to
        // that activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A missing name comes back as an empty string, while a missing mobile number stays null.
        user.put(KEY_NAME, preferences.getString(KEY_NAME, ""));
        user.put(KEY_MOBILE_NUMBER, getMobileNumber());
        return user;
    }

    public String getMobileNumber() {
        return preferences.getString(KEY_MOBILE_NUMBER, null);
    }

    public void setMobileNumber(String mobileNumber) {
        preferences.edit().putString(KEY_MOBILE_NUMBER, mobileNumber).apply();
    }

    public String getAuthToken() {
        return preferences.getString(KEY_AUTH_TOKEN, null);
    }

    public String getToken() {
        return getAuthToken();
    }

    public void setAuthToken(String authToken) {
        preferences.edit().putString(KEY_AUTH_TOKEN, authToken).apply();
    }

    public void setUserName(String name) {
        preferences.edit().putString(KEY_NAME, name).apply();
    }

    public boolean isOwner() {
        return preferences.getBoolean(KEY_IS_OWNER, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Clears every key in the file, including the free-form flags written by putBoolean, not only
     * the user fields.
     */
    public void clearSession() {
        preferences.edit().clear().apply();
    }
}
