// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the app's push receiver extends
// it and overrides the callbacks; the push stand-in calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /** For the push stand-in: brings the service up on the app's context, then hands it the message. */
    void deliver(Context app, RemoteMessage remoteMessage) {
        attachBaseContext(app);
        onCreate();
        // Called here on the main thread, where the real SDK uses a background thread; onDestroy
        // never follows.
        onMessageReceived(remoteMessage);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
