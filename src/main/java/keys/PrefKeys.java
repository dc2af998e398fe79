package keys;

/**
 * Keys of the ad unit ids that the splash screen saves from the remote settings.
 */
public class PrefKeys {
    public static final String BANNER_AD_ID = "banner_ad_id";
    public static final String INTERSTITIAL_AD_ID = "interstitial_ad_id";
    public static final String NATIVE_AD_ID = "native_ad_id";
    public static final String REWARDED_AD_ID = "rewarded_ad_id";
    public static final String APP_OPEN_AD_ID = "app_open_ad_id";
}
