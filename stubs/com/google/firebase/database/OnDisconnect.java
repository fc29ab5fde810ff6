// Stand-in for Firebase Realtime Database's OnDisconnect: queues a write that happens when the
// connection drops (see FirebaseDatabase.setConnectedForTests).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/**
 * Only setValue(): the real class also has removeValue(), updateChildren() and cancel().
 */
public class OnDisconnect {

    private final String path;

    OnDisconnect(String path) {
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        FirebaseDatabase.writeOnDisconnect(path, value);
        return FirebaseDatabase.done();
    }
}
