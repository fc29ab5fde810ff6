// Stand-in for the Facebook SDK's CallbackManager. The real SDK delivers a login through the
// result of its login activity; the stand-in's LoginButton answers directly, so no activity result
// here is ever a Facebook one.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
