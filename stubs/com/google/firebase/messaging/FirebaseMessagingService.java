/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService (no registry here serves Firebase).
 * The device hands the service each data message and each new push token; here a test or a run
 * calls onMessageReceived and onNewToken the same way. Only the members that the app calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
