// Stand-in for Firebase Auth's UserInfo: one sign-in provider's id for a user.
package com.google.firebase.auth;

/**
 * A concrete class here, while in Firebase Auth UserInfo is an interface.
 */
public class UserInfo {

    private final String providerId;
    private final String uid;

    UserInfo(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUid() {
        return uid;
    }
}
