// Stand-in for AdMob's (legacy) RewardedVideoAd. loadAd makes the ad loaded on the main looper
// and calls onRewardedVideoAdLoaded; show() plays a loaded ad through on the main looper:
// opened, started, rewarded (with MobileAds.getTestRewardAmount() coins), completed, closed.
// A shown ad is used up and must be loaded again.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Loading always succeeds here; onRewardedVideoAdFailedToLoad and
                // onRewardedVideoAdLeftApplication are never called.
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Forgets the listener and the loaded ad. */
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final int amount = MobileAds.getTestRewardAmount();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when this runs, so destroy() between show() and then drops
                // every callback, the reward too.
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                    @Override
                    public String getType() {
                        return "coins";
                    }

                    @Override
                    public int getAmount() {
                        return amount;
                    }
                });
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
