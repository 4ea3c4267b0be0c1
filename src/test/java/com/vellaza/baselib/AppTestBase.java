package com.vellaza.baselib;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.vellaza.baselib.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backendstub.BackendStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: runs each test under Robolectric against a fresh backend stand-in
 * (backend.url points ApiFactory at it), and offers logIn and waitUntil.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
        System.setProperty("backend.url", backend.url());
    }

    @After
    public void stopBackend() {
        AppController app = AppController.getInstance();
        if (app != null && app.jobManager != null) {
            app.jobManager.stop();
        }
        backend.stop();
        System.clearProperty("backend.url");
    }

    /** Puts the seeded user with this mobile number into the session, as a login does; returns its row. */
    protected JsonObject logIn(String mobileNumber) {
        JsonObject user = backend.find("appusers", "mobile_number", mobileNumber);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setAuthToken(user.get("token").getAsString());
        session.setMobileNumber(mobileNumber);
        session.setUserName(user.get("name").getAsString());
        return user;
    }

    /** Runs the main looper and lets background threads work until the condition holds; fails after 20 s. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 20 s");
            }
            Thread.sleep(20);
        }
    }
}
