// Stand-in for Fabric (io.fabric.sdk.android.Fabric): starting it with kits does nothing; no
// reports are sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        // A new object each call; the real with() returns one shared Fabric.
        return new Fabric();
    }
}
