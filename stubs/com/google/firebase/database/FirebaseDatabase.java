// Stand-in for Firebase Realtime Database's FirebaseDatabase: one process-wide in-memory JSON tree.
// Writes apply at once; their Tasks and the value listeners run later on the main looper, as with
// the real SDK. ".info/connected" reads true until a test says otherwise; going "offline" applies
// the values queued with onDisconnect().
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final String CONNECTED_PATH = ".info/connected";

    // the lock for everything below
    static final Object lock = new Object();
    private static Object root;                      // nested HashMaps; leaves are Boolean, Long, Double, String
    private static boolean connected = true;
    private static final List<Object[]> onDisconnectWrites = new ArrayList<>();   // {path, value}
    static final List<Listener> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Test hook: empties the tree, drops listeners and queued onDisconnect writes, and reconnects. */
    public static void resetForTests() {
        synchronized (lock) {
            root = null;
            connected = true;
            onDisconnectWrites.clear();
            for (Listener listener : listeners) {
                listener.removed = true;
            }
            listeners.clear();
        }
    }

    /**
     * Test hook: what the server sees when this client's connection drops (false: the queued
     * onDisconnect() values are written, then forgotten) or comes back (true). ".info/connected"
     * listeners fire with the new state.
     */
    public static void setConnectedForTests(boolean isConnected) {
        synchronized (lock) {
            connected = isConnected;
            if (!isConnected) {
                for (Object[] write : onDisconnectWrites) {
                    root = put(root, (String) write[0], 0, write[1]);
                }
                onDisconnectWrites.clear();
            }
        }
        changed();
    }

    static Object read(String path) {
        synchronized (lock) {
            if (path.equals(CONNECTED_PATH)) {
                return connected;
            }
            Object node = root;
            for (String segment : segments(path)) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
            return copy(node);
        }
    }

    static void write(String path, Object value) {
        synchronized (lock) {
            root = put(root, path, 0, copy(value));
        }
        changed();
    }

    static void writeOnDisconnect(String path, Object value) {
        synchronized (lock) {
            onDisconnectWrites.add(new Object[]{path, copy(value)});
        }
    }

    // returns node with value put at path (from segment i on); a null value removes, empty maps vanish
    private static Object put(Object node, String path, int i, Object value) {
        String[] segments = segments(path);
        if (i == segments.length) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        Object child = put(map.get(segments[i]), path, i + 1, value);
        if (child == null) {
            map.remove(segments[i]);
        } else {
            map.put(segments[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    // deep copy; whole numbers become Long and Float becomes Double, as the database stores them
    private static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Anything else, such as a List or a custom object, is stored as the same object; the real
        // SDK stores a list's items as indexed children and turns a custom object into a map of
        // its properties.
        return value;
    }

    static void changed() {
        onMain(new Runnable() {
            @Override
            public void run() {
                List<Listener> current;
                synchronized (lock) {
                    current = new ArrayList<>(listeners);
                }
                for (Listener listener : current) {
                    if (!listener.removed) {
                        listener.deliver();
                    }
                }
            }
        });
    }

    static void listen(final Listener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (!listener.removed) {
                    listener.deliver();
                }
            }
        });
    }

    static void unlisten(String path, ValueEventListener valueEventListener) {
        synchronized (lock) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                Listener listener = listeners.get(i);
                if (listener.path.equals(path) && listener.listener == valueEventListener) {
                    listener.removed = true;
                    listeners.remove(i);
                }
            }
        }
    }

    static Task<Void> done() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        onMain(new Runnable() {
            @Override
            public void run() {
                // Always succeeds, even while setConnectedForTests(false) is in force: the real
                // SDK completes a write Task only once the server acknowledges it, and fails it if
                // security rules refuse the write.
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A value listener on one path: fires with the current value, then whenever it changes. */
    static class Listener {
        final String path;
        final ValueEventListener listener;
        volatile boolean removed;
        private boolean delivered;
        private Object last;

        Listener(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver() {
            Object now = read(path);
            if (delivered && (now == null ? last == null : now.equals(last))) {
                return;
            }
            delivered = true;
            last = now;
            listener.onDataChange(new DataSnapshot(now));
        }
    }
}
