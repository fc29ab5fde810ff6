/*
 * Wraps the default Realm instance, opened when the controller is made, for reading stored
 * FriendItem objects and for wiping the database.
 */
package com.calmeza.ninetani.Utils;

import android.app.Activity;

import com.calmeza.ninetani.Models.FriendItem;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Access to the stored Facebook friends in the default Realm.
 */
public class RealmController {

    private final Realm realm;

    private RealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Activity activity) {
        return new RealmController();
    }

    /** Deletes everything stored in the Realm. */
    public void clearAll() {
        // Realm allows writes only inside a transaction; deleteAll empties every model, not only
        // FriendItem.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    public RealmResults<FriendItem> getFbFriendsList() {
        return realm.where(FriendItem.class).findAll();
    }
}
