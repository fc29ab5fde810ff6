/*
 * Builds an invitation by chained calls, each adding one text value under the key
 * FcmMessagingService reads, then posts it as JSON over HTTP. The receiver's token is kept apart
 * and becomes the message's "to". send() reads the data as it stands when called, so every value
 * must be set before it.
 */
package com.calmeza.ninetani.fcm;

import android.util.Log;

import com.calmeza.ninetani.Globals;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A challenge or table invitation as a push message: {"to": receiver's token, "data": {...}}, every
 * data value as text. send() posts it to the push server (Globals.pushServerUrl) on its own thread.
 * The receiving device's FcmMessagingService turns the data into DialogActivity.
 */
public class FcmNotificationBuilder {
    private static final String TAG = "FcmNotificationBuilder";

    private final JSONObject data = new JSONObject();
    private String receiverToken;

    /**
     * A fresh builder per message, since each one keeps its own data.
     */
    public static FcmNotificationBuilder initialize() {
        return new FcmNotificationBuilder();
    }

    public FcmNotificationBuilder senderid(String senderId) {
        return put("senderid", senderId);
    }

    public FcmNotificationBuilder sendername(String senderName) {
        return put("sendername", senderName);
    }

    public FcmNotificationBuilder senderImage(String senderImage) {
        return put("senderImage", senderImage);
    }

    public FcmNotificationBuilder sessionId(String sessionId) {
        // Stored under "getsessionID", the key FcmMessagingService reads.
        return put("getsessionID", sessionId);
    }

    public FcmNotificationBuilder randomCode(String randomCode) {
        return put("randomCode", randomCode);
    }

    public FcmNotificationBuilder tableInvite(boolean tableInvite) {
        // Booleans go as "true" or "false", which the receiver reads back with
        // Boolean.parseBoolean.
        return put("tableInvite", String.valueOf(tableInvite));
    }

    public FcmNotificationBuilder receiverFirebaseToken(String token) {
        receiverToken = token;
        return this;
    }

    public FcmNotificationBuilder betcoins(String betCoins) {
        // The receiver parses this with Long.parseLong, so it must be a whole number written as
        // text, such as "500".
        return put("betcoins", betCoins);
    }

    public FcmNotificationBuilder userTurn(boolean userTurn) {
        return put("userTurn", String.valueOf(userTurn));
    }

    /**
     * A null value drops the key from data, so the receiver reads null for it.
     */
    private FcmNotificationBuilder put(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void send() {
        final String message;
        try {
            message = new JSONObject().put("to", receiverToken).put("data", data).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Android forbids network calls on the main thread; send() returns at once and reports
        // nothing back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Globals.pushServerUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(message.getBytes("UTF-8"));
                    out.close();
                    // getResponseCode waits for the server's answer; the status is only logged.
                    Log.d(TAG, "push sent: " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    // A failed post is logged and not retried.
                    Log.e(TAG, "push not sent", e);
                }
            }
        }).start();
    }
}
