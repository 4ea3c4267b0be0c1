/*
 * Tests of the profile update dialog, run under Robolectric against the test backend that
 * AppTestBase starts. Two tests build MainActivity for a logged-in user and fetch the dialog from
 * the fragment manager by the tag "ProfileUpdateDialog". The first checks the rows, the inline
 * error on an incomplete submit, and that the value is saved to the backend. The second forces a
 * failed load. A third test calls findFirstMissingIndex directly on rows built by row.
 */
package com.fendaza.jciindia;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fendaza.jciindia.activity.MainActivity;
import com.fendaza.jciindia.onboarding.ProfileUpdateDialog;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.model.ProfileDetail;
import com.vellaza.baselib.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileUpdateDialogTest extends AppTestBase {

    /**
     * Builds a mandatory, editable row that holds the given value. These are the flags that
     * findFirstMissingIndex is tested against below.
     */
    private static ProfileDetail row(String value) {
        ProfileDetail detail = new ProfileDetail(RuntimeEnvironment.getApplication());
        detail.setMandatory(true);
        detail.setEditable(true);
        detail.setItemValue(value);
        return detail;
    }

    @Test
    public void homeScreenAsksForTheMissingMandatoryFieldAndSavesIt() throws Exception {
        logIn("9000000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls because the dialog, its view and its three list rows appear only after background
        // work. Asserting straight after setup would find the fragment or its rows missing.
        waitUntil(() -> {
            ProfileUpdateDialog dialog = (ProfileUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("ProfileUpdateDialog");
            return dialog != null && dialog.getView() != null
                    && ((RecyclerView) dialog.getView().findViewById(R.id.recycler_profile)).getChildCount() == 3;
        });
        ProfileUpdateDialog dialog = (ProfileUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("ProfileUpdateDialog");
        View root = dialog.getView();
        RecyclerView rows = root.findViewById(R.id.recycler_profile);
        // findViewById on the root returns the first match in depth-first order, which is the
        // first row's input. It holds the seeded user's value.
        assertEquals("Sunita Rao", ((EditText) root.findViewById(R.id.edtInputProfile)).getText().toString());
        // The locked row keeps its locked look.
        assertEquals(R.drawable.profile_edittext_nonedit_bg,
                shadowOf(rows.getChildAt(2).findViewById(R.id.edtInputProfile).getBackground()).getCreatedFromResId());

        // The first submit leaves row 1 unfilled. Idling the main looper runs the click's posted
        // work before the error visibility is checked.
        root.findViewById(R.id.btnReportSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.txtFieldError).getVisibility());
        ((EditText) rows.getChildAt(1).findViewById(R.id.edtInputProfile)).setText("Director");
        // With row 1 filled, this second submit is expected to send the form and dismiss the
        // dialog.
        root.findViewById(R.id.btnReportSubmit).performClick();

        // Dismissal is the signal that the save finished. The seeded user's second custom field
        // should then hold the new value.
        waitUntil(() -> !dialog.isAdded());
        assertEquals("Director", backend.find("appusers", "mobile_number", "9000000012")
                .getAsJsonArray("custom_fields").get(1).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void failedLoadShowsTheErrorPanelInPlaceOfTheForm() throws Exception {
        logIn("9000000012");
        // Replacing the stored token with "expired" makes the profile load fail once the dialog
        // asks for it.
        new SessionManager(RuntimeEnvironment.getApplication()).setAuthToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the dialog by hand under the same tag, so the test does not depend on the home
        // screen deciding to show it.
        ProfileUpdateDialog dialog = new ProfileUpdateDialog();
        dialog.show(main.getSupportFragmentManager(), "ProfileUpdateDialog");
        waitUntil(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.llErrorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.rlMainLayout).getVisibility());
    }

    @Test
    public void firstMissingIndexIsTheRowOfTheMissingField() {
        List<ProfileDetail> rows = new ArrayList<>();
        rows.add(row("Iyer Textiles"));
        rows.add(row("-- Select --"));
        rows.add(row(""));
        // Row 0 has a value, row 1 holds the "-- Select --" placeholder and row 2 is empty. The
        // expected 1 shows that the placeholder counts as missing and that the earliest missing
        // row wins.
        assertEquals(1, new ProfileUpdateDialog().findFirstMissingIndex(rows));
    }
}
