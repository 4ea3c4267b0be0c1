package com.vellaza.baselib.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Screen changes that need no calling screen.
 */
public class NavigationUtils {

    /** The login screen lives in the app package, so it is named by class name. */
    private static final String LOGIN_SCREEN = "com.fendaza.jciindia.activity.OnBoardingActivity";

    /** Opens the login screen as a new task, dropping every screen of the old session. */
    public static void openLoginScreen() {
        Context context = AppUtils.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_SCREEN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
