// Stand-in for the Facebook SDK's LoginButton. A click signs in with the account that
// FacebookSdk.setTestAccount names (the real button opens Facebook's login instead): it sets the
// current AccessToken ("fbtoken:" + userId) and answers the registered callback's onSuccess on the
// main looper, or onCancel() when no account is set. The last registered callback is the one
// answered.
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;

public class LoginButton extends View {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in account grants whatever is asked, so the permissions change nothing. */
    public void setReadPermissions(String... permissions) {
    }

    public void setPermissions(String... permissions) {
    }

    public void registerCallback(CallbackManager callbackManager,
                                 FacebookCallback<LoginResult> callback) {
        // callbackManager is ignored here, where the SDK delivers the login result through it.
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        logIn();
        return true;
    }

    private void logIn() {
        final FacebookCallback<LoginResult> target = callback;
        final String userId = FacebookSdk.getTestAccountUserId();
        final AccessToken token = userId == null ? null
                : new AccessToken("fbtoken:" + userId, userId);
        if (token != null) {
            // Set at once, before the posted callback, so getCurrentAccessToken already gives this
            // token when onSuccess runs.
            AccessToken.setCurrentAccessToken(token);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (token == null) {
                    target.onCancel();
                } else {
                    target.onSuccess(new LoginResult(token));
                }
            }
        });
    }
}
