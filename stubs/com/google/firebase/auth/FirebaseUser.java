// Stand-in for Firebase Auth's FirebaseUser: the signed-in user's uid and its provider accounts.
// No provider hands out a display name or email here, so both are null.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {

    private final String uid;
    private final List<UserInfo> providerData;

    FirebaseUser(String uid, List<UserInfo> providerData) {
        this.uid = uid;
        this.providerData = providerData;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public List<? extends UserInfo> getProviderData() {
        return new ArrayList<>(providerData);
    }
}
