/*
 * Tests the home screen and its drawer. drawerRow opens the drawer, maps an item identifier to its
 * adapter position, scrolls there and returns the row view once it is bound. tapDrawerItem clicks
 * that row. Started activities are read from the shadow application, one at a time. chooseLanguage
 * goes through LanguageSelection and then pauses and resumes home so it picks up the new locale.
 * homeTexts gathers the welcome line and the labels of items 2 and 8, which read Home and Profile.
 */
package com.vellaza.baselib;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.manager.LanguageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (home screen or login) and the drawer's jobs: language, share, logout. */
public class HomeDrawerTest extends AppTestBase {

    /**
     * The screen that a user without a session, or after logout, is sent to. It is compared by
     * class name.
     */
    private static final String LOGIN_SCREEN = "com.fendaza.jciindia.activity.OnBoardingActivity";

    /**
     * Each call removes the intent it returns, so a second call gives the next started activity,
     * or null when there is none.
     */
    private Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the drawer and returns the row of the item with this identifier, scrolled into view. */
    private View drawerRow(BaseActivity activity, long identifier) throws Exception {
        activity.drawer.openDrawer();
        RecyclerView list = activity.drawer.getRecyclerView();
        // Looks up the adapter position for the identifier. A row stays unbound, and its holder
        // null, until it is scrolled into view, which is why the method scrolls and then waits.
        int position = activity.drawer.getPosition(identifier);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the drawer item with this identifier, as a user does. */
    private void tapDrawerItem(BaseActivity activity, long identifier) throws Exception {
        drawerRow(activity, identifier).performClick();
    }

    @Test
    public void loggedInUserSeesHomeWithDrawer() {
        logIn("9876543210");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Welcome, Asha Verma", ((TextView) home.findViewById(com.fendaza.jciindia.R.id.txtWelcome)).getText().toString());
        // The drawer holds eleven items, and item 2 is disabled here.
        assertEquals(11, home.drawer.getDrawerItems().size());
        assertFalse(home.drawer.getDrawerItem(2).isEnabled());
    }

    @Test
    public void newUserIsSentToLogin() {
        // No logIn call, so the session is empty. Home finishes itself and starts the login
        // screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(home.isFinishing());
        assertEquals(LOGIN_SCREEN, nextStartedActivity().getComponent().getClassName());
    }

    /** Picks the language in this row from the home's drawer and returns to the home. */
    private MainActivity chooseLanguage(ActivityController<MainActivity> home, int row) throws Exception {
        tapDrawerItem(home.get(), 1);
        Intent intent = nextStartedActivity();
        assertEquals(LanguageSelection.class.getName(), intent.getComponent().getClassName());
        LanguageSelection selection = Robolectric.buildActivity(LanguageSelection.class, intent).setup().get();
        ListView languages = selection.findViewById(R.id.listLanguages);
        // Row 1 of the language list is Hindi. Row 0 brings back English, as the last assertion of
        // the language test shows.
        assertEquals("हिन्दी", languages.getAdapter().getItem(1));
        shadowOf(languages).performItemClick(row);
        assertTrue(selection.isFinishing());
        // Home was covered by the language screen. The pause and resume cycle lets it apply the
        // chosen locale, and idling runs the work it posts.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    /** The texts that the home shows: its welcome and the drawer's Home and Profile items. */
    private String homeTexts(MainActivity home) throws Exception {
        StringBuilder texts = new StringBuilder(((TextView) home.findViewById(com.fendaza.jciindia.R.id.txtWelcome)).getText());
        // Item identifiers 2 and 8, whose labels read Home and Profile.
        for (long identifier : new long[]{2, 8}) {
            texts.append(" | ").append(((TextView) drawerRow(home, identifier).findViewById(
                    com.mikepenz.materialdrawer.R.id.material_drawer_name)).getText());
        }
        // Closes the drawer so that a later drawerRow call opens it from a closed state.
        home.drawer.closeDrawer();
        return texts.toString();
    }

    @Test
    public void changedLanguageShowsTheAppInItAndIsTheLocaleOfLaterCalls() throws Exception {
        logIn("9876543210");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity's locale field starts as "en" before any choice is made.
        assertEquals("en", home.get().locale);

        MainActivity hindi = chooseLanguage(home, 1);
        assertEquals("hi", LanguageManager.getInstance().getLocale());
        assertEquals("hi", hindi.locale);
        // The welcome line is translated while the user's name stays as stored.
        assertEquals("स्वागत है, Asha Verma | होम | प्रोफ़ाइल", homeTexts(hindi));

        // Choosing row 0 on the same home controller brings back the English texts.
        assertEquals("Welcome, Asha Verma | Home | Profile", homeTexts(chooseLanguage(home, 0)));
    }

    @Test
    public void shareOpensChooserWithStoreLink() throws Exception {
        logIn("9876543210");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        tapDrawerItem(home, 4);

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the store link built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.fendaza.jciindia", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutEndsSessionAtServerAndOpensLogin() throws Exception {
        logIn("9876543210");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        tapDrawerItem(home, 3);

        // The token is cleared at once by the tap. The server logout is recorded later, which is
        // why it is waited for below.
        assertNull(new SessionManager(home).getAuthToken());
        Intent login = nextStartedActivity();
        assertEquals(LOGIN_SCREEN, login.getComponent().getClassName());
        // The new-task and clear-task flags remove home from the back stack, so back from login
        // does not return to it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        waitUntil(() -> backend.table("logouts").size() == 1);
        assertEquals("9876543210", backend.table("logouts").get(0).get("mobile_number").getAsString());
        // The logout request names the mobile number, and the server also clears that user's
        // stored token.
        assertTrue(backend.find("appusers", "mobile_number", "9876543210").get("token").isJsonNull());
    }
}
