/*
 * Handles a new FCM token on a worker thread. It stores the token in default shared preferences,
 * makes sure the notification channel exists, and queues a DeviceRegistrationJob carrying the
 * token, the device details and the session's credentials. onHandleIntent must set jobManager
 * before registerDevice runs, because registerDevice uses it. A local "registrationComplete"
 * broadcast is sent at the end, whatever happened. sentTokenToServer records whether queueing
 * succeeded, not whether the server accepted the token.
 */
package com.fendaza.jciindia.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.birbit.android.jobqueue.JobManager;
import com.fendaza.jciindia.jobs.DeviceRegistrationJob;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.AppComponent;
import com.vellaza.baselib.util.AppLogger;
import com.vellaza.baselib.util.UserSession;
import com.vellaza.baselib.model.Device;

import java.util.HashMap;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = AppLogger.tagFor(RegistrationIntentService.class);
    UserSession userSession;
    private ApiService api = ApiFactory.createApiService();
    /**
     * Assigned in onHandleIntent from the app component, and null until then.
     */
    JobManager jobManager;

    public RegistrationIntentService() {
        super(TAG);
    }

    private void createNotificationChannel() {
        // Notification channels exist only on Android O and later, so the call is skipped below
        // that. Creating a channel whose id already exists adds no duplicate, so running this on
        // every token is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must equal the channel id that MyFcmListenerService posts its notifications to.
            String channelId = "forbinary-channel";
            CharSequence name = "forbinary-channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void registerDevice(String token) {

        createNotificationChannel();
        Device device = new Device();

        device.setRegistrationId(token);

        HashMap<String, String> info = new HashMap<>();
        // The version name and code are fixed strings here and are not read from the build.
        info.put("version_name", "1.4.35");
        info.put("version_code", String.valueOf(11004));
        info.put("device", Build.DEVICE);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("product", Build.PRODUCT);
        info.put("serial", Build.SERIAL);

        device.setInfo(info);
        userSession = new UserSession(getApplicationContext());

        // addJobInBackground returns at once and the job runs later, once a network is available.
        // The session token and number are read now, at the time of queueing.
        jobManager.addJobInBackground(new DeviceRegistrationJob(userSession.getToken(), userSession.getMobileNumber(), device));

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        jobManager = AppComponent.getInstance().getJobManager();

        try {
            // IntentService can deliver a null intent. The NullPointerException is caught below
            // and sentTokenToServer is set to false. A missing extra gives a null token, which is
            // still stored and registered.
            String token = intent.getStringExtra("deviceToken");
            AppLogger.log(TAG, "FCM Registration Token received");
            // Kept so that a login can send it again with the user's credentials.
            sharedPreferences.edit().putString("deviceToken", token).apply();
            registerDevice(token);
            // Reached only when queueing did not throw, so true means the job was queued, not that
            // the server received the token.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            AppLogger.log(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        Intent registrationComplete = new Intent("registrationComplete");
        // Sent after both success and failure, so it signals only that handling finished.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
