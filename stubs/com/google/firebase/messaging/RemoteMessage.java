// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data payload of a push message.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no getFrom(), getMessageId() or getNotification(), unlike the real class.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    /** For the push stand-in, which delivers messages in-process. */
    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return new HashMap<>(data);
    }
}
