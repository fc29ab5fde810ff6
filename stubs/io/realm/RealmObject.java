// Stand-in for Realm's RealmObject: the base class of the model classes the in-memory Realm
// stand-in stores.
package io.realm;

/**
 * Gives none of the real class's methods, such as isValid() or deleteFromRealm().
 */
public abstract class RealmObject {
}
