/*
 * Turns the data of each incoming push message into a DialogActivity started from this service.
 * The keys FcmNotificationBuilder writes are renamed to the extra names DialogActivity reads.
 */
package com.calmeza.ninetani.fcm;

import android.content.Intent;

import com.calmeza.ninetani.Extras.DialogActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives a challenge or table invitation sent by FcmNotificationBuilder and shows it in
 * DialogActivity, under the extra names that DialogActivity reads.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, DialogActivity.class);
        // Needed to start an activity from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oppositionId", data.get("senderid"));
        intent.putExtra("name", data.get("sendername"));
        intent.putExtra("imgUrl", data.get("senderImage"));
        intent.putExtra("sessionID", data.get("getsessionID"));
        intent.putExtra("randomCode", data.get("randomCode"));
        // Values arrive as text: a missing or non-numeric betcoins makes Long.parseLong throw, so
        // no dialog opens, while parseBoolean reads anything but "true" as false.
        intent.putExtra("betgold", Long.parseLong(data.get("betcoins")));
        intent.putExtra("UserTurn", Boolean.parseBoolean(data.get("userTurn")));
        intent.putExtra("isInvite", Boolean.parseBoolean(data.get("tableInvite")));
        startActivity(intent);
    }
}
