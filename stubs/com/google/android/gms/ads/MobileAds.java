// Stand-in for AdMob's MobileAds: hands out the stand-in rewarded video ad and holds the setting
// for the amount its reward gives (tests and the start command set it; default 100).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static int testRewardAmount = 100;

    private MobileAds() {
    }

    /**
     * A new ad per call, unlike AdMob's single shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /** The amount RewardItem.getAmount() gives when a stand-in rewarded video finishes. */
    public static synchronized void setTestRewardAmount(int amount) {
        testRewardAmount = amount;
    }

    public static synchronized int getTestRewardAmount() {
        return testRewardAmount;
    }
}
