// Stand-in for AdMob's RewardItem: the reward a finished rewarded video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
