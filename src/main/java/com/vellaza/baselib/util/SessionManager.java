package com.vellaza.baselib.util;

import android.content.Context;

/**
 * Another name for the one session store, com.vellaza.baselib.utils.SessionManager.
 */
public class SessionManager extends com.vellaza.baselib.utils.SessionManager {

    public SessionManager(Context context) {
        super(context);
    }
}
