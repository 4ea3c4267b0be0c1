/*
 * Tests the messaging service that runs on push events. A new token makes MyFcmListenerService
 * start RegistrationIntentService, and that service registers the device for the logged-in user in
 * the backend. Data messages become notifications whose content intents open the screen named by
 * click_action. The message helper builds a RemoteMessage from a Bundle, in the form a data
 * message arrives. The posted notifications are then read back through Robolectric's shadow of the
 * NotificationManager.
 */
package com.fendaza.jciindia;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendaza.jciindia.activity.MainActivity;
import com.fendaza.jciindia.service.MyFcmListenerService;
import com.fendaza.jciindia.service.RegistrationIntentService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /**
     * Shared by both tests. It is used to look up the notification channel and, through its
     * shadow, to list every posted notification.
     */
    private final NotificationManager notificationManager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** A data message as the device hands it to the service. */
    private static RemoteMessage message(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        bundle.putString("title", title);
        bundle.putString("body", body);
        // The extra arguments are read as key, value pairs, so their count must be even.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void newTokenRegistersTheDeviceOfTheLoggedInUser() throws Exception {
        logIn("9876543210");
        // onNewToken only starts the registration service. The test takes that start intent from
        // the shadow application and runs the service itself, because Robolectric records started
        // services without running them.
        Robolectric.setupService(MyFcmListenerService.class).onNewToken("fcm-token-1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();

        // Registration happens off the main thread, so the test polls the backend until the device
        // row appears.
        waitUntil(() -> backend.find("devices", "registration_id", "fcm-token-1") != null);
        JsonObject device = backend.find("devices", "registration_id", "fcm-token-1");
        // The device is tied to the logged-in user's id, which is 1 for this seeded number. Its
        // info block carries the app's version name.
        assertEquals(1, device.get("appuser_id").getAsInt());
        assertEquals("1.4.35", device.getAsJsonObject("info").get("version_name").getAsString());
        // Registration also creates the channel that the push notifications below are posted on.
        assertNotNull(notificationManager.getNotificationChannel("forbinary-channel"));
    }

    @Test
    public void pushMessagesPostNotificationsThatOpenTheirScreens() throws Exception {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(message("New circular", "Read the circular on dues",
                "click_action", "OPEN_BROADCAST_DETAIL_ACTIVITY", "broadcast_id", "7"));
        Thread.sleep(5);
        service.onMessageReceived(message("New pages", "Pages were added to Events",
                "click_action", "OPEN_PAGE_LIST_ACTIVITY", "bucket_id", "3"));
        Thread.sleep(5);
        service.onMessageReceived(message("Page without id", "Read the new page",
                "click_action", "OPEN_PAGE_D_ACTIVITY", "bucket_id", "3"));
        // A message with no click_action at all, which should still give a notification.
        service.onMessageReceived(message("Welcome", "Glad to have you"));

        // Keys the notifications by title, so two notifications that share a title would collapse
        // into one entry.
        Map<String, Notification> posted = new HashMap<>();
        for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
            posted.put(notification.extras.getString(Notification.EXTRA_TITLE), notification);
        }
        // Four messages give three titles. The three titles checked below are circular, pages and
        // welcome, so the page-detail message, which carries only a bucket id, is the one that is
        // not posted.
        assertEquals(3, posted.size());

        Notification broadcast = posted.get("New circular");
        assertEquals("Read the circular on dues", broadcast.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("forbinary-channel", broadcast.getChannelId());
        // getSavedIntents returns the PendingIntent's intent stack in order: MainActivity first
        // and the target screen last, so back from the target lands on home.
        Intent[] opened = shadowOf(broadcast.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("com.vellaza.broadcastlib.activity.BroadcastDetailsActivity", opened[opened.length - 1].getComponent().getClassName());
        // broadcast_id arrives as the string "7" and reaches the details screen as the int extra
        // "id".
        assertEquals(7, opened[opened.length - 1].getIntExtra("id", 0));

        opened = shadowOf(posted.get("New pages").contentIntent).getSavedIntents();
        assertEquals("com.vellaza.infocenterlib.activity.PageListActivity", opened[opened.length - 1].getComponent().getClassName());
        // For the page list, bucket_id "3" is passed on as an int extra under the same key.
        assertEquals(3, opened[opened.length - 1].getIntExtra("bucket_id", 0));

        Notification plain = posted.get("Welcome");
        assertEquals("Glad to have you", plain.extras.getString(Notification.EXTRA_TEXT));
        opened = shadowOf(plain.contentIntent).getSavedIntents();
        // Without click_action the stack holds only MainActivity.
        assertEquals(1, opened.length);
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
    }
}
