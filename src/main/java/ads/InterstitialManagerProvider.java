/*
 * Returns InterstitialAdManager's one shared instance, creating it on the first call so every
 * caller gets the same manager.
 */
package ads;

public class InterstitialManagerProvider {

    public static InterstitialAdManager getInterstitialManager(){

        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager();
        }

        return InterstitialAdManager.instance;

    }

}
