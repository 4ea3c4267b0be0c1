/*
 * Builds one check box per preference of the AppuserInfo in its arguments; each box writes its
 * state back to its own preference through its listener, and Done asks the hosting ProfileActivity
 * to send the profile.
 */
package com.fendaza.jciindia.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.activity.ProfileActivity;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.model.SimpleObject;

/**
 * Last profile completion page: a check box for each category preference, whose flag follows the
 * box; Done completes the profile.
 */
public class CategorySelectionListener extends Fragment {
    private AppuserInfo appuserInfo;

    public static CategorySelectionListener newInstance(AppuserInfo appuserInfo) {
        Bundle arguments = new Bundle();
        CategorySelectionListener fragment = new CategorySelectionListener();
        // Kept in the arguments so that the fragment can be recreated with the same user.
        arguments.putParcelable("APP_USER_INFO", appuserInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appuserInfo = getArguments().getParcelable("APP_USER_INFO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_selection, container, false);
        LinearLayout categoriesLayout = rootView.findViewById(R.id.llCategories);
        // An empty preference list shows no boxes, and Done still sends the profile.
        for (final SimpleObject preference : appuserInfo.getPreferences()) {
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(preference.getName());
            // The initial state is set before the listener is attached, so setting it does not
            // write back to the preference.
            checkBox.setChecked(preference.isFlag());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The loop variable is final, so each listener changes only the preference its
                    // own box was built for.
                    preference.setFlag(isChecked);
                }
            });
            categoriesLayout.addView(checkBox);
        }
        // Done calls completeProfile directly instead of showPage, and the cast assumes the host
        // is ProfileActivity.
        rootView.findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).completeProfile();
            }
        });
        return rootView;
    }
}
