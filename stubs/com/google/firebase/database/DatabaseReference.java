// Stand-in for Firebase Realtime Database's DatabaseReference: one path of the in-memory tree in
// FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {

    final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Unlike the real SDK, the path is not checked, so keys holding '.', '#', '$', '[' or ']'
        // are accepted.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Replaces the value at this path (null removes it). */
    public Task<Void> setValue(Object value) {
        FirebaseDatabase.write(path, value);
        return FirebaseDatabase.done();
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(new FirebaseDatabase.Listener(path, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.unlisten(path, listener);
    }
}
