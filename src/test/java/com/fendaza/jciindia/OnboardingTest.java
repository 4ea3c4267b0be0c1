/*
 * Robolectric tests that drive onboarding end to end against the backend object from AppTestBase,
 * then read the stored rows to check the result. They cover choosing a language, logging in with
 * an SMS OTP, the profile steps, registering a push token received before login, a wrong OTP, and
 * a number without access. The helpers chain in order. startOnboarding follows MainActivity's
 * redirect and picks a language. enterNumberAndReceiveOtp sends the number, then waits for the
 * waiting status before receiveSms delivers the message. Robolectric does not run main-looper work
 * or started services by itself, so each step idles the looper or builds the service by hand, and
 * waitUntil covers the results that arrive asynchronously.
 */
package com.fendaza.jciindia;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.fendaza.jciindia.activity.OnBoardingActivity;
import com.fendaza.jciindia.activity.ProfileActivity;
import com.fendaza.jciindia.activity.RequestAccessActivity;
import com.fendaza.jciindia.onboarding.SuccessOtpFragment;
import com.fendaza.jciindia.service.HttpService;
import com.fendaza.jciindia.service.MyFcmListenerService;
import com.fendaza.jciindia.service.RegistrationIntentService;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.language.manager.LanguageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends AppTestBase {

    /** Opens onboarding as the launcher does for a user with no session, picks the language with this row. */
    private OnBoardingActivity startOnboarding(int languageRow) {
        // With no session, MainActivity's setup starts onboarding, and the assertion below checks
        // that this was the activity it started.
        Robolectric.buildActivity(MainActivity.class).setup();
        // getNextStartedActivity removes the intent from the queue, so a later check sees only
        // newer starts.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), login.getComponent().getClassName());
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, login).setup().get();
        // Runs the posted main-thread work, so the language list has laid out its rows before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView languages = activity.findViewById(R.id.recyclerLanguage);
        // Exactly two language rows. The first test shows that row 1 sets the locale to "hi".
        assertEquals(2, languages.getChildCount());
        languages.getChildAt(languageRow).performClick();
        return activity;
    }

    /** Sends the number, then delivers the SMS with this code. */
    private void enterNumberAndReceiveOtp(OnBoardingActivity activity, String number, String code) throws Exception {
        ((EditText) activity.findViewById(R.id.edtMobileNumber)).setText(number);
        // The send, the retriever start and the status change all happen after this click.
        activity.findViewById(R.id.btnSendOtp).performClick();
        TextView status = activity.findViewById(R.id.txtOtpStatus);
        // The SMS is delivered only once the screen reports that it is waiting, so it does not
        // arrive before the app is listening.
        waitUntil(() -> status.getText().toString().equals(activity.getString(R.string.waiting_for_otp)));
        // A null code takes the OTP the backend stored for the number, so the login succeeds. A
        // code such as "0000" forces a mismatch.
        receiveSms("<#> Your OTP is " + (code != null ? code : otpFor(number)) + " for JCI India");
    }

    /** Delivers the SMS with this text as the phone's system would, and runs HttpService. */
    private void receiveSms(String text) {
        // Uses the action and extra names of the Play services SMS retriever broadcast. Status(0)
        // is the success status code.
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0));
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", text);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Idling the looper runs the broadcast receiver, which is expected to start HttpService.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HttpService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, because Robolectric never runs
        // started services by itself.
        Robolectric.buildIntentService(HttpService.class, service).create().handleIntent();
    }

    private String otpFor(String number) {
        // Reads the code from the backend's otps row for this number.
        return backend.find("otps", "mobile_number", number).get("code").getAsString();
    }

    @Test
    public void newUserLogsInWithTheSmsOtpAndCompletesTheProfile() throws Exception {
        OnBoardingActivity onboarding = startOnboarding(1);
        // Picking row 1 must change the locale and relabel the visible hint and button at once,
        // without the screen being restarted.
        assertEquals("hi", LanguageManager.getInstance().getLocale());
        assertEquals("मोबाइल नंबर", ((EditText) onboarding.findViewById(R.id.edtMobileNumber)).getHint().toString());
        assertEquals("OTP भेजें", ((TextView) onboarding.findViewById(R.id.btnSendOtp)).getText().toString());
        enterNumberAndReceiveOtp(onboarding, "9000000011", null);
        // The send started the SMS retriever; with no Play services here its client fails to connect, and says so.
        waitUntil(() -> !ShadowLog.getLogsForTag("GoogleApiAvailability").isEmpty());

        // The success fragment replaces the number step in onboardingContainer once the login is
        // verified.
        waitUntil(() -> onboarding.getSupportFragmentManager().findFragmentById(R.id.onboardingContainer) instanceof SuccessOtpFragment);
        assertEquals("JCI India", ((TextView) onboarding.findViewById(R.id.txtAppName)).getText().toString());
        // Moves the main looper's clock forward two seconds, so the delayed start of
        // ProfileActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, next).setup();
        ProfileActivity profile = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = profile.findViewById(R.id.profileViewPager);
        // The profile flow has three steps, and the asserts below move through them by index from
        // 0 to 2.
        assertEquals(3, pager.getAdapter().getCount());
        ((EditText) profile.findViewById(R.id.edtProfileName)).setText("Neha Singh");
        ((EditText) profile.findViewById(R.id.edtProfileEmail)).setText("neha@");
        profile.findViewById(R.id.btnProfileNext).performClick();
        // An address with nothing after "@" is rejected, and the error text appears in
        // txtInvalidEmail.
        assertEquals(profile.getString(R.string.invalid_email), ((TextView) profile.findViewById(R.id.txtInvalidEmail)).getText().toString());
        ((EditText) profile.findViewById(R.id.edtProfileEmail)).setText("neha@example.com");
        profile.findViewById(R.id.btnProfileNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a valid address, Next moves the pager to step 1.
        assertEquals(1, pager.getCurrentItem());

        RecyclerView fields = profile.findViewById(R.id.recyclerCustomFields);
        profile.findViewById(R.id.txtNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next with the required first field empty keeps the pager on step 1 and shows the error
        // on that field's row.
        assertEquals(1, pager.getCurrentItem());
        TextView chapterError = fields.getChildAt(0).findViewById(R.id.txtCategoryError);
        assertEquals(View.VISIBLE, chapterError.getVisibility());
        assertEquals("यह फ़ील्ड ज़रूरी है", chapterError.getText().toString());
        ((Spinner) fields.getChildAt(0).findViewById(R.id.spnProfile)).setSelection(2);
        ((EditText) fields.getChildAt(1).findViewById(R.id.edtInputProfile)).setText("Singh Steel");
        // Idles so the spinner's selection and the typed text are applied before Next reads them.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.txtNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Turning the phone builds the steps again from the user info that Next filled in.
        profile = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated activity must reopen on the last step, so the later views are read from
        // the new instance.
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.profileViewPager)).getCurrentItem());

        // Each child of llCategories is a CheckBox. Checking the first is what makes the first
        // stored preference flagged.
        LinearLayout categories = profile.findViewById(R.id.llCategories);
        ((CheckBox) categories.getChildAt(0)).setChecked(true);
        profile.findViewById(R.id.btnDone).performClick();
        // The save is asynchronous, so the test waits for Done to finish the activity.
        waitUntil(profile::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Checks what was saved on the backend rather than what the screens show.
        JsonObject user = backend.find("appusers", "mobile_number", "9000000011");
        assertEquals("Neha Singh", user.get("name").getAsString());
        assertEquals("neha@example.com", user.get("email").getAsString());
        assertEquals("Mumbai", user.getAsJsonArray("custom_fields").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Singh Steel", user.getAsJsonArray("custom_fields").get(1).getAsJsonObject().get("value").getAsString());
        assertTrue(user.getAsJsonArray("preferences").get(0).getAsJsonObject().get("flag").getAsBoolean());
    }

    @Test
    public void pushTokenFromBeforeTheLoginIsRegisteredUnderTheUserAfterIt() throws Exception {
        // A token that arrives before any login starts RegistrationIntentService, which the test
        // then runs by hand.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("fcm-token-early");
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        waitUntil(() -> backend.requests().stream().anyMatch(request -> request.path.equals("/api/v1/devices")));
        // The devices request is sent, but with no logged-in user the backend keeps no device row.
        assertTrue(backend.table("devices").isEmpty());

        OnBoardingActivity onboarding = startOnboarding(0);
        enterNumberAndReceiveOtp(onboarding, "9000000011", null);
        // After the login succeeds, the app starts registration again, asynchronously, so the test
        // waits for that service start.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();

        waitUntil(() -> backend.find("devices", "registration_id", "fcm-token-early") != null);
        // The device row stored after login points to the new user's id.
        assertEquals(backend.find("appusers", "mobile_number", "9000000011").get("id").getAsInt(),
                backend.find("devices", "registration_id", "fcm-token-early").get("appuser_id").getAsInt());
    }

    @Test
    public void wrongOtpSaysSoAndNumberWithoutAccessOpensRequestAccess() throws Exception {
        OnBoardingActivity onboarding = startOnboarding(0);
        // "0000" is a code that does not match, so the login must fail.
        enterNumberAndReceiveOtp(onboarding, "9000000011", "0000");
        TextView status = onboarding.findViewById(R.id.txtOtpStatus);
        waitUntil(() -> status.getText().toString().equals(onboarding.getString(R.string.wrong_otp)));
        // The wrong code leaves the backend user without a token.
        assertTrue(backend.find("appusers", "mobile_number", "9000000011").get("token").isJsonNull());
        // An SMS without an OTP logs nobody in.
        receiveSms("Your JCI India meeting is at 6 pm");
        // The unrelated SMS changes nothing on screen.
        assertEquals(onboarding.getString(R.string.wrong_otp), status.getText().toString());

        // A second number, this time with its right code, for which the backend grants no access.
        enterNumberAndReceiveOtp(onboarding, "9811111111", null);
        waitUntil(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so the condition can be
            // checked again on each wait.
            Intent next = shadowOf(onboarding).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(RequestAccessActivity.class.getName());
        });
        // Onboarding keeps its number entry visible after starting RequestAccessActivity.
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.llMobileNumber).getVisibility());
    }
}
