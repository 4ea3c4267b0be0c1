package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for the one session store, com.vellaza.baselib.utils.SessionManager.
 */
public class UserSession extends com.vellaza.baselib.utils.SessionManager {

    public UserSession(Context context) {
        super(context);
    }
}
