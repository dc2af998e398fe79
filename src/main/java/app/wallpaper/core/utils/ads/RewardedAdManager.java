/*
 * Starts loading a rewarded ad for the given activity as soon as it is built. When the user earns
 * the reward, adCallback passes "reward" to listener.
 */
package app.wallpaper.core.utils.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * The viewer's rewarded ad, loaded at once; its reward tells listener.
 */
public class RewardedAdManager {

    public Activity activity;
    public RewardedAd rewardedAd;
    public Listener listener;

    public RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward() {
            // listener must be set before a reward arrives, or this line throws
            // NullPointerException.
            listener.onFinished("reward");
        }
    };

    public RewardedAdManager(Activity activity) {
        this.activity = activity;
        rewardedAd = new RewardedAd(activity);
        rewardedAd.loadAd(new AdRequest.Builder().build());
    }

    public interface Listener {
        void onFinished(String message);
    }
}
