/*
 * Static forwarders: show passes its context to ProgressDialogFragment.showProgress, and dismiss
 * calls dismissProgress, with nothing added.
 */
package com.vellaza.baselib.ui;

import android.content.Context;

/**
 * Another name for ProgressDialogFragment's showProgress/dismissProgress.
 */
public class ProgressDialogHelper {

    public static void show(Context context) {
        ProgressDialogFragment.showProgress(context);
    }

    public static void dismiss() {
        ProgressDialogFragment.dismissProgress();
    }
}
