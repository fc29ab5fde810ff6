// Stand-in for the Chartboost SDK's static Chartboost API (7.x): no ads are shown, so the
// lifecycle calls do nothing and Back is never taken by an ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

public final class Chartboost {

    private Chartboost() {
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** True when a shown ad consumed Back; no ad is ever shown here. */
    public static boolean onBackPressed() {
        return false;
    }
}
