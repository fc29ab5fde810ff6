// Stand-in for Firebase Auth's FirebaseUser: the signed-in user's uid and its provider accounts.
// A Facebook sign-in carries the Facebook account's name and email; an anonymous user has neither.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {

    private final String uid;
    private final List<UserInfo> providerData;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, List<UserInfo> providerData, String displayName, String email) {
        this.uid = uid;
        this.providerData = providerData;
        this.displayName = displayName;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public List<? extends UserInfo> getProviderData() {
        return new ArrayList<>(providerData);
    }
}
