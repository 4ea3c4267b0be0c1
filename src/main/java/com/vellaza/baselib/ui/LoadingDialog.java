/*
 * Static forwarders to ProgressDialogFragment: show and showLoading both call showProgress, and
 * dismiss and hideLoading both call dismissProgress, so each pair can be used in place of the
 * other.
 */
package com.vellaza.baselib.ui;

import android.content.Context;

/**
 * Another name for ProgressDialogFragment's showProgress/dismissProgress.
 */
public class LoadingDialog {

    public static void show(Context context) {
        ProgressDialogFragment.showProgress(context);
    }

    public static void dismiss() {
        ProgressDialogFragment.dismissProgress();
    }

    public static void showLoading(Context context) {
        ProgressDialogFragment.showProgress(context);
    }

    public static void hideLoading() {
        ProgressDialogFragment.dismissProgress();
    }
}
