/*
 * Robolectric tests of the profile screen reached from the home drawer, its edit screen and the
 * save's failure paths. openProfile must run first: it logs in, starts the profile activity from
 * the drawer's recorded intent and sets the shared controller and profile fields. The other
 * helpers read whichever fragment currently fills the frame layout. list measures and lays out a
 * recycler by hand so its rows exist as children before text or checkboxes are read. The error
 * tests change the backend, by changing the stored token or stopping it, before pressing save.
 */
package com.vellaza.profilelib;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.R;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.profilelib.activity.ProfileActivity;
import com.vellaza.profilelib.fragment.EditProfileFragment;
import com.vellaza.profilelib.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen from the drawer, the edit screen from its menu, and the save's error paths. */
public class ProfileTest extends AppTestBase {

    /**
     * Set by openProfile. After recreate the activity is a new object, so profile has to be read
     * again.
     */
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity profile;

    private Fragment shown() {
        // Switches between ProfileFragment and EditProfileFragment as the flow moves, so callers
        // check its type before reading its views.
        return profile.getSupportFragmentManager().findFragmentById(ProfileLibResources.Id.framelayout);
    }

    private RecyclerView list(int id) {
        RecyclerView recycler = (RecyclerView) shown().getView().findViewById(id);
        // A fixed 480-pixel width and up to 4000 pixels of height let every row be laid out as a
        // child, so child index and row match.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler;
    }

    private String text(RecyclerView recycler, int row, int id) {
        // Uses the child index as the row, which holds only while the list is laid out from the
        // top, as list leaves it.
        return ((TextView) recycler.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Logs Meera in, opens the profile from the home screen's drawer and waits for her data. */
    private void openProfile() throws Exception {
        logIn("9988776655");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 8 is selected with its listener fired, which starts the profile screen. The start
        // is read from the application's shadow.
        home.drawer.setSelection(8L, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        profile = controller.get();
        // Four rows: name, mobile number, the City field and one more custom field.
        waitUntil(() -> shown() instanceof ProfileFragment && list(ProfileLibResources.Id.recycler_profile).getChildCount() == 4);
    }

    /** Opens the edit screen from the menu and waits for the fields and the categories. */
    private EditProfileFragment openEdit() throws Exception {
        shadowOf(profile).clickMenuItem(ProfileLibResources.Id.action_edit);
        // The edit screen is ready once its three category rows are laid out.
        waitUntil(() -> shown() instanceof EditProfileFragment && list(ProfileLibResources.Id.recycler_category_profile).getChildCount() == 3);
        return (EditProfileFragment) shown();
    }

    private View saveButton() {
        return shown().getView().findViewById(ProfileLibResources.Id.btnSave);
    }

    @Test
    public void drawerOpensTheProfileWithCustomFieldsAndCategories() throws Exception {
        openProfile();

        RecyclerView rows = list(ProfileLibResources.Id.recycler_profile);
        assertEquals("Meera Nair", text(rows, 0, ProfileLibResources.Id.profilelib_profile_item_detail));
        assertEquals("9988776655", text(rows, 1, ProfileLibResources.Id.profilelib_profile_item_detail));
        assertEquals("City", text(rows, 2, ProfileLibResources.Id.profilelib_profile_item_title));
        assertEquals("South", text(rows, 3, ProfileLibResources.Id.profilelib_profile_item_detail));
        RecyclerView categories = list(ProfileLibResources.Id.recycler_category_profile);
        assertEquals(3, categories.getChildCount());
        // The first category's icon is visible, while the second's is only invisible, so it still
        // takes its space.
        assertEquals(View.VISIBLE, categories.getChildAt(0).findViewById(ProfileLibResources.Id.profilelib_profile_category_icon).getVisibility());
        assertEquals(View.INVISIBLE, categories.getChildAt(1).findViewById(ProfileLibResources.Id.profilelib_profile_category_icon).getVisibility());
    }

    @Test
    public void profileMadeAgainWhileItLoadsShowsTheNewScreensAnswer() throws Exception {
        openProfile();
        // back on the screen, which is made again (a rotation or a language change) before the
        // backend, held here, answers the first load
        synchronized (backend) {
            controller.pause().resume().recreate();
        }
        // The recreated activity replaces the old one, so the field is refreshed before waiting.
        profile = controller.get();

        waitUntil(() -> shown() instanceof ProfileFragment && list(ProfileLibResources.Id.recycler_profile).getChildCount() == 4);
    }

    @Test
    public void editMenuSavesTheChangesAndReturnsToTheProfile() throws Exception {
        openProfile();
        openEdit();

        ((EditText) list(ProfileLibResources.Id.recycler_profile).getChildAt(2).findViewById(R.id.edtInputProfile)).setText("Thrissur");
        ((CheckBox) list(ProfileLibResources.Id.recycler_category_profile).getChildAt(1).findViewById(ProfileLibResources.Id.chkCategory)).performClick();
        // Checking the second category leaves select-all checked.
        assertTrue(((CheckBox) shown().getView().findViewById(ProfileLibResources.Id.chkSelectAll)).isChecked());
        // the screen pauses and comes back before the save: the edit screen stays, with the edits
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof EditProfileFragment);
        saveButton().performClick();

        waitUntil(() -> shown() instanceof ProfileFragment && list(ProfileLibResources.Id.recycler_profile).getChildCount() == 4
                && text(list(ProfileLibResources.Id.recycler_profile), 2, ProfileLibResources.Id.profilelib_profile_item_detail).equals("Thrissur"));
        // The backend record must hold the saved city in the first custom field and the flag on
        // the second preference.
        JsonObject user = backend.find("appusers", "mobile_number", "9988776655");
        assertEquals("Thrissur", user.getAsJsonArray("custom_fields").get(0).getAsJsonObject().get("value").getAsString());
        assertTrue(user.getAsJsonArray("preferences").get(1).getAsJsonObject().get("flag").getAsBoolean());
    }

    @Test
    public void emptiedMandatoryFieldIsMarkedAndNotSavedThenBackAndUpLeaveTheEditScreen() throws Exception {
        openProfile();
        openEdit();

        ((EditText) list(ProfileLibResources.Id.recycler_profile).getChildAt(2).findViewById(R.id.edtInputProfile)).setText("");
        saveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, list(ProfileLibResources.Id.recycler_profile).getChildAt(2).findViewById(R.id.txtFieldError).getVisibility());
        // No PUT was sent, so the blank value never reached the backend.
        for (backendstub.Request request : backend.requests()) {
            assertFalse(request.method.equals("PUT"));
        }

        // Back leaves the edit screen for the profile.
        profile.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ProfileFragment);
        openEdit();
        for (int i = 0; i < profile.toolbar.getChildCount(); i++) {
            // the toolbar's up arrow
            if (profile.toolbar.getChildAt(i) instanceof ImageButton) {
                profile.toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ProfileFragment);
        // The up arrow returns to the profile without opening the drawer.
        assertFalse(profile.drawer.isDrawerOpen());
    }

    @Test
    public void saveRejectedWith401GoesToTheUnauthorizedHandling() throws Exception {
        openProfile();
        openEdit();
        // The stored token no longer matches, so the save is refused as unauthorized.
        backend.find("appusers", "mobile_number", "9988776655").addProperty("token", "tok-ended");

        saveButton().performClick();

        waitUntil(() -> new SessionManager(profile).getAuthToken() == null);
        assertEquals(profile.getString(R.string.unauthorized_access), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSaveClosesTheLoadingDialogAndLetsTheUserTryAgain() throws Exception {
        openProfile();
        openEdit();
        // With the backend stopped the save request fails. The button must be enabled again and
        // the progress dialog removed.
        backend.stop();

        saveButton().performClick();

        waitUntil(() -> profile.getString(R.string.api_request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saveButton().isEnabled());
        assertNull(profile.getSupportFragmentManager().findFragmentByTag("Progress_Dailog"));
    }
}
