/*
 * Shows the app's name on the OTP success screen, looking up the "app_name" string by name at
 * runtime rather than by a compiled resource id.
 */
package com.fendaza.jciindia.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendaza.jciindia.R;
import com.vellaza.language.widget.ApplicationTextView;

public class SuccessOtpFragment extends Fragment {
    /**
     * Set in onCreate, which runs before onCreateView reads it.
     */
    Context context;

    public SuccessOtpFragment() {
    }

    public static SuccessOtpFragment newInstance() {
        SuccessOtpFragment fragment = new SuccessOtpFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_success_otp, container, false);
        ApplicationTextView applicationTextView = rootView.findViewById(R.id.txtAppName);
        Resources resources = context.getResources();
        // getIdentifier resolves within the running package, so the text is whatever app_name that
        // package defines.
        applicationTextView.setText(resources.getText(resources.getIdentifier("app_name", "string", context.getPackageName())));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
}
