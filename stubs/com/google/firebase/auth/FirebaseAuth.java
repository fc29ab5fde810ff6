// Stand-in for Firebase Auth's FirebaseAuth: signs in anonymously or with a Facebook credential, in
// memory. A Facebook token "fbtoken:<facebook user id>" always gives the same uid, with a facebook.com
// provider entry holding that Facebook user id, and the name and email that the Facebook SDK
// stand-in holds for that account. Tasks complete on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String FACEBOOK_TOKEN_PREFIX = "fbtoken:";

    /**
     * Held only in memory, so it is gone after a process restart, where Firebase keeps the session
     * on the device.
     */
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Test hook: signs the current user out. */
    public static void resetForTests() {
        INSTANCE.currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Keeps an anonymous user who is already signed in, as the real one does. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user == null || !user.getProviderData().isEmpty()) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), new ArrayList<UserInfo>(), null, null);
        }
        return signIn(user, null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.token;
        if (!FacebookAuthProvider.PROVIDER_ID.equals(credential.provider) || token == null
                || !token.startsWith(FACEBOOK_TOKEN_PREFIX) || token.length() == FACEBOOK_TOKEN_PREFIX.length()) {
            return signIn(null, new Exception("The supplied auth credential is malformed or has expired."));
        }
        String facebookUserId = token.substring(FACEBOOK_TOKEN_PREFIX.length());
        // A name-based UUID of "facebook.com:" plus the Facebook id, with dashes removed, so
        // "fbtoken:42" gives the same 32-hex-digit uid every time; Firebase assigns its own uid
        // instead.
        String uid = UUID.nameUUIDFromBytes((FacebookAuthProvider.PROVIDER_ID + ":" + facebookUserId)
                .getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        boolean account = facebookUserId.equals(FacebookSdk.getTestAccountUserId());
        FirebaseUser user = new FirebaseUser(uid,
                Collections.singletonList(new UserInfo(FacebookAuthProvider.PROVIDER_ID, facebookUserId)),
                account ? FacebookSdk.getTestAccountName() : null, account ? FacebookSdk.getTestAccountEmail() : null);
        return signIn(user, null);
    }

    private Task<AuthResult> signIn(final FirebaseUser user, final Exception error) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                } else {
                    currentUser = user;
                    source.setResult(new AuthResult(user));
                }
            }
        });
        return source.getTask();
    }
}
