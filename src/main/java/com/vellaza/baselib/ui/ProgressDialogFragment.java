/*
 * Shows a progress dialog through static helpers: showProgress builds a new fragment, keeps it in
 * a shared static field and adds it under the tag Progress_Dailog, and dismissProgress later acts
 * on that stored fragment. The context passed to showProgress must be an AppCompatActivity,
 * because it is cast directly. onCreateView styles the dialog so the user cannot cancel it.
 */
package com.vellaza.baselib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vellaza.baselib.R;

public class ProgressDialogFragment extends DialogFragment {

    /**
     * Only the newest fragment is kept, because each showProgress call replaces it.
     */
    private static ProgressDialogFragment instance;

    public static void showProgress(Context context) {

        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Looks up an earlier dialog under the same tag, so calls on ft can deal with it before
        // the new one is added.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("Progress_Dailog");
        if (prev != null) {
            ft.remove(prev);
        }
        if (prev != null) {
            if (prev.isAdded()) {
                ft.remove(prev);
            }
        }

        instance = new ProgressDialogFragment();
        if (!instance.isAdded())
            instance.show(ft, "Progress_Dailog");
    }

    public static void dismissProgress() {
        // Does nothing if showProgress has never run.
        if (instance != null) {
            instance.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress_layout, container,
                false);
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        cd.setAlpha(90);
        this.getDialog().getWindow().setBackgroundDrawable(cd);
        this.getDialog().setCanceledOnTouchOutside(false);
        // With both cancel paths closed, the dialog stays open until code such as dismissProgress
        // ends it.
        setCancelable(false);
        return view;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d("TAG", "Exception", e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
