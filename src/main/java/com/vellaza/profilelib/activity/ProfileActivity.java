/*
 * Hosts the profile screens in one frame, where a profile fragment and an edit fragment replace
 * each other with a fade animation. onResume puts in a profile fragment when the frame is empty or
 * holds one made for another locale. The edit fragment comes from the edit menu item or from
 * showEditProfile. Each fragment gets the activity's locale and a scroll flag as arguments, and
 * onResume reads the locale back to decide on replacing. From the profile screen, back and the
 * home button close the activity; from the edit screen they pop the back stack.
 */
package com.vellaza.profilelib.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.vellaza.baselib.AppController;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.ui.LoadingDialog;
import com.vellaza.profilelib.ProfileLibResources;
import com.vellaza.profilelib.fragment.EditProfileFragment;
import com.vellaza.profilelib.fragment.ProfileFragment;

public class ProfileActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return ProfileLibResources.Layout.activity_new_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().getSettings().setEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Replaces whatever the frame holds and records the step on the back stack under tag. The
     * fragment always gets its arguments here, so onResume can read CURRENT_LOCALE from any
     * fragment put in this way.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(ProfileLibResources.Anim.fadein, ProfileLibResources.Anim.fadeout);
        Bundle arguments = new Bundle();
        // Always false here, so only showEditProfile asks the edit screen to scroll to the bottom.
        arguments.putBoolean("SCROOLL_END", false);
        // onResume compares this stored locale with the activity's current one to tell whether the
        // shown profile is stale.
        arguments.putString("CURRENT_LOCALE", locale);
        fragment.setArguments(arguments);
        transaction.replace(ProfileLibResources.Id.framelayout, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * scrollToEnd reaches the edit screen as "SCROOLL_END" so it can scroll to the bottom once its
     * data has loaded.
     */
    public void showEditProfile(Context context, boolean scrollToEnd) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(ProfileLibResources.Anim.fadein, ProfileLibResources.Anim.fadeout);
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("SCROOLL_END", scrollToEnd);
        arguments.putString("CURRENT_LOCALE", locale);
        fragment.setArguments(arguments);
        transaction.replace(ProfileLibResources.Id.framelayout, fragment, "EditProfile");
        transaction.addToBackStack("EditProfile");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Super is never called, so with any other content, including an empty frame, the press
        // does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(ProfileLibResources.Id.framelayout);
        if (fragment instanceof ProfileFragment) {
            finish();
        } else if (fragment instanceof EditProfileFragment)
            getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setTitle(getResources().getString(ProfileLibResources.Strings.title_activity_profile));
        // A fresh profile screen is put in only when the frame holds none yet or one made for
        // another language, so returning to this activity keeps the screen, and its edits, as left.
        Fragment fragment = getSupportFragmentManager().findFragmentById(ProfileLibResources.Id.framelayout);
        // For example, a profile fragment made while the locale was "en" is replaced by a new one
        // once the activity's locale is "fr"; with a matching locale the existing fragment stays.
        if (fragment == null || !locale.equals(fragment.getArguments().getString("CURRENT_LOCALE")))
            showFragment(new ProfileFragment(), "Profile", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ProfileLibResources.Menu2.menu_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Unlike the back button, any content other than a profile fragment pops the back
            // stack here.
            Fragment fragment = getSupportFragmentManager().findFragmentById(ProfileLibResources.Id.framelayout);
            if (fragment instanceof ProfileFragment) {
                finish();
            } else
                getSupportFragmentManager().popBackStack();
        } else if (id == ProfileLibResources.Id.action_edit) {
            EditProfileFragment editProfileFragment = new EditProfileFragment();
            if (!editProfileFragment.isAdded())
                showFragment(editProfileFragment, "EditProfile", true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The loading dialog is closed whenever the activity leaves the foreground, so it cannot
        // stay on top of another screen.
        LoadingDialog.dismiss();
        super.onPause();
    }
}
