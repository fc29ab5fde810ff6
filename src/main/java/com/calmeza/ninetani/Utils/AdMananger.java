/*
 * Holds one interstitial ad at a time: loadInterstitial replaces it with a newly requested one,
 * and DisplayGoogleWallAd shows it only once loading has finished.
 */
package com.calmeza.ninetani.Utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows the full-screen (interstitial) ad. Callers decide when to show it
 * (Globals.showAd) and load the next one after showing.
 */
public class AdMananger {

    // AdMob's published sample interstitial unit.
    private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private InterstitialAd interstitialAd;

    public void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
        // Loading runs in the background, so isLoaded stays false until it completes.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial if one has loaded; otherwise nothing happens. */
    public void DisplayGoogleWallAd() {
        // Null until loadInterstitial has run once.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
