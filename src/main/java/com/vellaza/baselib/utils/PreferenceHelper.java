package com.vellaza.baselib.utils;

import android.content.Context;

/**
 * Another name for the session store: flags that a screen puts into its SessionManager are read
 * here.
 */
public class PreferenceHelper extends SessionManager {

    public PreferenceHelper(Context context) {
        super(context);
    }
}
