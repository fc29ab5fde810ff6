// Stand-in for Realm's RealmQuery: only findAll(), over the in-memory store of a Realm stand-in.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.objectsOf(clazz));
    }
}
