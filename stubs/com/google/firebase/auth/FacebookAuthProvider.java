// Stand-in for Firebase Auth's FacebookAuthProvider: wraps a Facebook access token into a credential.
// Contract with the Facebook SDK stand-in: an access token string is "fbtoken:" + the Facebook user id.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
