/*
 * showLoader and hideLoader forward straight to ProgressDialogFragment.showProgress and
 * dismissProgress and add nothing of their own.
 */
package com.vellaza.baselib.ui;

import android.content.Context;

/**
 * Another name for ProgressDialogFragment's showProgress/dismissProgress.
 */
public class ProgressLoader {

    public static void showLoader(Context context) {
        ProgressDialogFragment.showProgress(context);
    }

    public static void hideLoader() {
        ProgressDialogFragment.dismissProgress();
    }
}
