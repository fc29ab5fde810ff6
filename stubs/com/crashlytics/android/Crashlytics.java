// Stand-in for Crashlytics' kit (com.crashlytics.android.Crashlytics): a plain Fabric kit that
// reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
