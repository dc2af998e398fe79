package d5;

/** Stand-in (mobile ads SDK): wraps the app's native-ad-loaded listener. */
public class gz {
    public final OnNativeAdLoadedListener a;

    public gz(OnNativeAdLoadedListener a) { this.a = a; }

    /** Told of each loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void a(NativeAd ad);
    }

    /** A loaded native ad. */
    public static class NativeAd {
        public final String headline;

        public NativeAd(String headline) { this.headline = headline; }
    }
}
