// Stand-in for Cloud Firestore's FirebaseFirestore: one process-wide in-memory store of documents
// keyed by path ("Users/abc", "GameSessions/s/uid/uid"). Writes apply at once; their Tasks and the
// snapshot listeners run later on the main looper, as with the real SDK.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // document path -> fields; also the lock for everything below
    static final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    static final List<Registration> registrations = new ArrayList<>();
    // set() fails with PERMISSION_DENIED and writes nothing, as the server's rules can refuse it
    static volatile boolean writesDenied;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(checkPath(collectionPath));
    }

    /** Test hook: the server refuses every set() from now on. */
    public static void denyWritesForTests() {
        writesDenied = true;
    }

    /** Test hook: forgets every document and every listener. */
    public static void resetForTests() {
        writesDenied = false;
        synchronized (documents) {
            documents.clear();
            for (Registration registration : registrations) {
                registration.removed = true;
            }
            registrations.clear();
        }
    }

    static String checkPath(String path) {
        // Segments are not counted, so a collection path with an even number of segments is
        // accepted, while the real SDK rejects it.
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: '" + path + "'");
        }
        return path;
    }

    static Map<String, Object> read(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : copy(data);
        }
    }

    /** Stores a copy of data at path (null deletes) and lets the listeners know. */
    static void write(String path, Map<String, Object> data) {
        synchronized (documents) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, copy(data));
            }
        }
        changed();
    }

    static void changed() {
        onMain(new Runnable() {
            @Override
            public void run() {
                List<Registration> current;
                synchronized (documents) {
                    current = new ArrayList<>(registrations);
                }
                for (Registration registration : current) {
                    if (!registration.removed) {
                        registration.deliver();
                    }
                }
            }
        });
    }

    static ListenerRegistration listen(final Registration registration) {
        synchronized (documents) {
            registrations.add(registration);
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (!registration.removed) {
                    registration.deliver();
                }
            }
        });
        return registration;
    }

    static <T> Task<T> complete(final T result, final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        onMain(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                } else {
                    source.setResult(result);
                }
            }
        });
        return source.getTask();
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> copy(Map<String, Object> data) {
        return (HashMap<String, Object>) copyValue(data);
    }

    /** Deep copy; whole numbers become Long and Float becomes Double, as Firestore stores them. */
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // String.valueOf lets non-String keys through, while the real SDK rejects maps
                // whose keys are not strings.
                map.put(String.valueOf(entry.getKey()), copyValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Any other value is kept as the same object: unlike the real SDK, a custom object is not
        // turned into a map of its properties and an unsupported type is not rejected.
        return value;
    }

    /** A snapshot listener; deliver() runs on the main looper and fires it if its result changed. */
    abstract static class Registration implements ListenerRegistration {
        volatile boolean removed;

        abstract void deliver();

        @Override
        public void remove() {
            synchronized (documents) {
                removed = true;
                registrations.remove(this);
            }
        }
    }
}
