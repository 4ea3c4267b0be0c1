/*
 * Tests the request access screen. submit builds a fresh activity, fills the name, number, email
 * and a fixed comment, and taps the send button. result waits for the result panel and returns its
 * message. The cases covered are a successful request followed by a duplicate, input errors that
 * send no request, and a server that cannot be reached.
 */
package com.fendaza.jciindia;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendaza.jciindia.activity.RequestAccessActivity;
import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import backendstub.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RequestAccessTest extends AppTestBase {

    /**
     * Each call builds a new activity, while the backend keeps its rows for the whole test. That
     * lets a second submission see the first one.
     */
    private RequestAccessActivity submit(String name, String mobileNumber, String email) {
        RequestAccessActivity activity = Robolectric.buildActivity(RequestAccessActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtRequestName)).setText(name);
        ((EditText) activity.findViewById(R.id.edtMobileNumber)).setText(mobileNumber);
        ((EditText) activity.findViewById(R.id.edtRequestEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtRequestComment)).setText("Member of JCI Pune");
        activity.findViewById(R.id.btnRequesAccess).performClick();
        return activity;
    }

    /** Waits for the result panel and returns its message. */
    private String result(RequestAccessActivity activity) throws Exception {
        // Success and failure both show llErrorLayout. In either case its button reads the "back"
        // string, which is checked here before the message is returned.
        waitUntil(() -> activity.findViewById(R.id.llErrorLayout).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.back), ((TextView) activity.findViewById(R.id.btnAllForms)).getText().toString());
        return ((TextView) activity.findViewById(R.id.txtResponseMessage)).getText().toString();
    }

    @Test
    public void requestIsSentOnceAndAskingAgainIsAnsweredAlreadyRequested() throws Exception {
        RequestAccessActivity activity = submit("Anil Mehta", "98123 45670", "anil@example.com");
        assertEquals(activity.getString(R.string.payment_request_sent_successfully), result(activity));
        // The number was typed as "98123 45670" but is stored without the space and with the +91
        // prefix. That is why the lookup uses "+919812345670".
        JsonObject stored = backend.find("access_requests", "mobile_number", "+919812345670");
        assertEquals("Anil Mehta", stored.get("name").getAsString());
        assertEquals("anil@example.com", stored.get("email").getAsString());

        // The same number typed without the space counts as the same requester and is answered
        // with requested_already.
        RequestAccessActivity again = submit("Anil Mehta", "9812345670", "anil@example.com");
        assertEquals(again.getString(R.string.requested_already), result(again));
    }

    @Test
    public void invalidEmailOrNumberShowsTheInlineErrorAndSendsNothing() throws Exception {
        // An empty email and a five-digit number. The email check shows the required-field
        // message.
        RequestAccessActivity activity = submit("Anil Mehta", "12345", "");
        shadowOf(Looper.getMainLooper()).idle();
        TextView emailError = activity.findViewById(R.id.txtInvalidEmail);
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals("This field is required", emailError.getText().toString());
        ((EditText) activity.findViewById(R.id.edtRequestEmail)).setText("anil@");
        ((EditText) activity.findViewById(R.id.edtMobileNumber)).setText("98123 45670");
        // "anil@" is not empty but is malformed, so the same error view switches to the
        // invalid-email text.
        activity.findViewById(R.id.btnRequesAccess).performClick();
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals("Email is invalid", emailError.getText().toString());

        ((EditText) activity.findViewById(R.id.edtRequestEmail)).setText("anil@example.com");
        ((EditText) activity.findViewById(R.id.edtMobileNumber)).setText("12345");
        activity.findViewById(R.id.btnRequesAccess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the email is valid its error hides, but the short number still shows its own error
        // and the form stays on screen.
        assertEquals(View.GONE, activity.findViewById(R.id.txtInvalidEmail).getVisibility());
        assertEquals("Number is invalid", ((TextView) activity.findViewById(R.id.txtInvalidNumber)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.requestAccessScrollview).getVisibility());
        // Sleeps so that a request sent by mistake would have time to reach the backend. Then
        // every recorded request is checked against the access-request path.
        Thread.sleep(500); // time for a request to arrive, had one been sent
        for (Request request : backend.requests()) {
            assertEquals(false, request.path.equals("/api/v1/access_requests"));
        }
    }

    @Test
    public void unreachableServerShowsTheErrorWithItsBackButton() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the call fails and the generic
        // error shows. AppTestBase clears the property after the test.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        RequestAccessActivity activity = submit("Anil Mehta", "98123 45670", "anil@example.com");
        assertEquals(activity.getString(R.string.oops_something_went_wrong), result(activity));
    }
}
