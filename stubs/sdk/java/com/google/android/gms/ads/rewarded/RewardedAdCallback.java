// Stand-in for the Mobile Ads SDK's rewarded ad callback: hears that the reward was earned.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onUserEarnedReward();
}
