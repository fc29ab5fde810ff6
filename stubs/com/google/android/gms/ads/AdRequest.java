// Stand-in for AdMob's AdRequest (play-services-ads): an empty request; the stand-in ads never
// go to a network.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
