// Stand-in for Cloud Firestore's Query: equality filters, ordering and a limit over the documents
// directly under one collection path of the in-memory store in FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    final String path;
    private final List<Object[]> filters;   // {field, value}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;               // -1: none

    Query(String path) {
        this(path, new ArrayList<Object[]>(), new ArrayList<Object[]>(), -1);
    }

    private Query(String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, FirebaseFirestore.copyValue(value)});
        return new Query(path, more, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(path, filters, more, limit);
    }

    public Query limit(long limit) {
        // Any value is accepted: a negative limit means no limit and zero gives an empty result,
        // while the real SDK rejects a limit that is not positive.
        return new Query(path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        // The change list is empty, while a real get() snapshot reports every document as ADDED.
        return FirebaseFirestore.complete(new QuerySnapshot(run(), new ArrayList<DocumentChange>()), null);
    }

    /** Fires with every matching document as ADDED now, then with the changes whenever the result changes. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.listen(new FirebaseFirestore.Registration() {
            Map<String, QueryDocumentSnapshot> last;

            @Override
            void deliver() {
                List<QueryDocumentSnapshot> now = run();
                Map<String, QueryDocumentSnapshot> byId = new LinkedHashMap<>();
                for (QueryDocumentSnapshot document : now) {
                    byId.put(document.getId(), document);
                }
                List<DocumentChange> changes = new ArrayList<>();
                if (last != null) {
                    for (QueryDocumentSnapshot old : last.values()) {
                        if (!byId.containsKey(old.getId())) {
                            changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
                        }
                    }
                }
                for (QueryDocumentSnapshot document : now) {
                    QueryDocumentSnapshot old = last == null ? null : last.get(document.getId());
                    if (old == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!old.data.equals(document.data)) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                boolean first = last == null;
                last = byId;
                if (first || !changes.isEmpty()) {
                    listener.onEvent(new QuerySnapshot(now, changes), null);
                }
            }
        });
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = path + "/";
        synchronized (FirebaseFirestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry
                    : FirebaseFirestore.documents.subMap(prefix, prefix + '\uffff').entrySet()) {
                String id = entry.getKey().substring(prefix.length());
                if (id.indexOf('/') >= 0 || !matches(entry.getValue())) {
                    continue;
                }
                result.add(new QueryDocumentSnapshot(entry.getKey(), FirebaseFirestore.copy(entry.getValue())));
            }
        }
        if (!orders.isEmpty()) {
            Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    Direction direction = Direction.ASCENDING;
                    for (Object[] order : orders) {
                        direction = (Direction) order[1];
                        int c = compareValues(a.data.get(order[0]), b.data.get(order[0]));
                        if (c != 0) {
                            return direction == Direction.ASCENDING ? c : -c;
                        }
                    }
                    int c = a.getId().compareTo(b.getId());
                    return direction == Direction.ASCENDING ? c : -c;
                }
            });
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            // Objects.equals tells Long 1 from Double 1.0, so a filter on 1 misses a stored 1.0;
            // Firestore compares numbers by value and would match it.
            if (!data.containsKey(filter[0]) || !Objects.equals(data.get(filter[0]), filter[1])) {
                return false;
            }
        }
        // like the real one, ordering by a field leaves out documents that lack it
        for (Object[] order : orders) {
            if (!data.containsKey(order[0])) {
                return false;
            }
        }
        return true;
    }

    // Firestore's order of types: null, booleans, numbers, strings, anything else
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA - rankB;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            // Double.compare puts NaN after every other number, while Firestore orders NaN before
            // all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            // String.compareTo compares UTF-16 units, while Firestore orders strings by their
            // UTF-8 bytes, so characters outside the Basic Multilingual Plane can sort
            // differently.
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
