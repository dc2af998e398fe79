/*
 * Holds the ad unit ids from the remote settings, one per ad format.
 */
package settings;

/**
 * The remote settings: the ad unit ids.
 */
public class AppSettings {

    /**
     * None of the fields has an initializer, so each stays null until it is set.
     */
    public String bannerAdId;
    public String interstitialAdId;
    public String nativeAdId;
    public String rewardedAdId;
    public String appOpenAdId;

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public String getRewardedAdId() {
        return rewardedAdId;
    }

    public String getAppOpenAdId() {
        return appOpenAdId;
    }
}
