package com.fendaza.jciindia.activity;

import android.os.Bundle;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.onboarding.ProfileUpdateDialog;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.utils.NavigationUtils;
import com.vellaza.language.helper.LanguageHelper;
import com.vellaza.language.widget.ApplicationTextView;

/**
 * The launcher and home screen, with the navigation drawer. A user with no token in the session is
 * sent to the login screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (session.getAuthToken() == null) {
            NavigationUtils.openLoginScreen();
            finish();
            return;
        }
        selectDrawerItem(2);
        ApplicationTextView welcomeText = (ApplicationTextView) findViewById(R.id.txtWelcome);
        welcomeText.setText(getResources().getString(R.string.home_welcome, session.getUserDetails().get("name")));
        ProfileUpdateDialog.showIfIncomplete(this, LanguageHelper.getSelectedLanguage().getLocale());
    }
}
