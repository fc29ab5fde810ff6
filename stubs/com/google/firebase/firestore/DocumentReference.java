// Stand-in for Cloud Firestore's DocumentReference: reads, writes and listens to one document of the
// in-memory store in FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + FirebaseFirestore.checkPath(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.complete(new DocumentSnapshot(path, FirebaseFirestore.read(path)), null);
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        if (FirebaseFirestore.writesDenied) {
            return FirebaseFirestore.complete(null, new FirebaseFirestoreException(
                    "Missing or insufficient permissions: " + path, FirebaseFirestoreException.Code.PERMISSION_DENIED));
        }
        FirebaseFirestore.write(path, data);
        return FirebaseFirestore.complete(null, null);
    }

    /** Changes the named fields; fails with NOT_FOUND if the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): fields and values must come in pairs");
        }
        synchronized (FirebaseFirestore.documents) {
            Map<String, Object> stored = FirebaseFirestore.documents.get(path);
            if (stored == null) {
                return FirebaseFirestore.complete(null, new FirebaseFirestoreException(
                        "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            HashMap<String, Object> updated = new HashMap<>(stored);
            // Field names are used as literal keys: unlike the real SDK, a dotted name such as
            // "a.b" does not reach into a nested map, and sentinels such as FieldValue.delete()
            // are stored as plain values.
            updated.put(field, FirebaseFirestore.copyValue(value));
            for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
                updated.put((String) moreFieldsAndValues[i], FirebaseFirestore.copyValue(moreFieldsAndValues[i + 1]));
            }
            FirebaseFirestore.documents.put(path, updated);
        }
        FirebaseFirestore.changed();
        return FirebaseFirestore.complete(null, null);
    }

    public Task<Void> delete() {
        FirebaseFirestore.write(path, null);
        return FirebaseFirestore.complete(null, null);
    }

    /** Fires with the current document now, then whenever it changes. */
    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(new FirebaseFirestore.Registration() {
            boolean delivered;
            Map<String, Object> last;

            @Override
            void deliver() {
                Map<String, Object> now = FirebaseFirestore.read(path);
                if (delivered && (now == null ? last == null : now.equals(last))) {
                    return;
                }
                delivered = true;
                last = now;
                listener.onEvent(new DocumentSnapshot(path, now), null);
            }
        });
    }
}
