/*
 * First onboarding screen. It shows the app name and either a list of every Language value or,
 * when there is only one, a single Get Started button. Tapping the button stores the selected
 * index in AppPreferences and passes it to OnBoardingActivity.onLanguageSelected, so the fragment
 * must be hosted in that activity. The button's tag holds the selected index between choosing and
 * confirming.
 */
package com.fendaza.jciindia.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.activity.OnBoardingActivity;
import com.vellaza.baselib.utils.CommonUtils;
import com.vellaza.language.model.Language;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LanguageFragment extends Fragment {

    private RecyclerView languageList;
    com.vellaza.baselib.adapters.LanguageAdapter languageAdapter;
    LinearLayoutManager layoutManager;
    List<Language> languages = new ArrayList<>();
    Context context;
    ApplicationTextView companyNameText;
    com.vellaza.baselib.utils.AppPreferences languagePrefs;

    LinearLayout singleLanguageLayout;
    LinearLayout languageListLayout;
    ApplicationButton getStartedButton;

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        languagePrefs = new com.vellaza.baselib.utils.AppPreferences(context);
        View rootView = inflater.inflate(R.layout.fragment_language, container, false);
        languageList = rootView.findViewById(R.id.recyclerLanguage);
        companyNameText = rootView.findViewById(R.id.txtCompanyName);
        singleLanguageLayout = rootView.findViewById(R.id.llLanguageButton);
        languageListLayout = rootView.findViewById(R.id.llLanguageRecycler);
        getStartedButton = rootView.findViewById(R.id.btnGetStarted);
        Resources resources = context.getResources();
        // Looks up app_name by name in the app's own package at run time. If it is missing,
        // getIdentifier returns 0 and getText throws Resources.NotFoundException.
        int appNameResorseId = resources.getIdentifier("app_name", "string", context.getPackageName());
        CharSequence result = resources.getText(appNameResorseId);
        companyNameText.setText(result);
        // A fixed-size list in the enum's declaration order, passed to the adapter in list mode.
        languages = Arrays.asList(Language.values());
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        languageList.setLayoutManager(layoutManager);
        languageList.setItemAnimator(new DefaultItemAnimator());
        // With a single language only the button is shown, preselecting index 0
        if (Language.values().length == 1) {
            // Tag 0 is the index of the only language, so the click handler reports that one.
            getStartedButton.setTag(0);
            singleLanguageLayout.setVisibility(View.VISIBLE);
            languageListLayout.setVisibility(View.GONE);

        } else {
            singleLanguageLayout.setVisibility(View.GONE);
            languageListLayout.setVisibility(View.VISIBLE);
         // In list mode nothing in this fragment sets the button's tag. If it is never set, the
         // click handler falls back to index 0.
         languageAdapter = new com.vellaza.baselib.adapters.LanguageAdapter(context, languages);
            languageList.setAdapter(languageAdapter);
        }
        CommonUtils.trackScreen(getActivity(), "SelectLanguageScreen", null, null);
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as a string and defaults to "0". parseInt then needs it to hold
                // a decimal integer; for example, tag 2 becomes "2" and then 2.
                String selectedLanguage = getStartedButton.getTag() != null? getStartedButton.getTag().toString():String.valueOf(0);
                // The preference is saved before the activity is told, so the stored choice is
                // already in place when onLanguageSelected runs.
                languagePrefs.setLanguagePreference(true, selectedLanguage);
                ((OnBoardingActivity) context).onLanguageSelected(Integer.parseInt(selectedLanguage));
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
