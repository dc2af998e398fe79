/*
 * Fetches the user's ad consent status and, when no personalized or non-personalized choice is on
 * record, shows a consent form. The constructor starts a consent info update whose listener sets
 * needsConsentForm, then builds the form. The form listener shows the form once it has loaded and
 * the flag is set, and reloads the form after it closes. The constructor does not load the form,
 * and onConsentFormLoaded is the only place that shows it.
 */
package wallpaper;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zendedor.wallpaper.application.MainApplication;

import app.ui.base.NavigationActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class ConsentManager {

    /**
     * Static slot for a shared instance; nothing here assigns it.
     */
    public static ConsentManager instance;

    /**
     * Shared by both listeners: the consent update sets it and showing the form clears it.
     */
    public boolean needsConsentForm = false;

    public final ConsentForm consentForm;
    public final ConsentInfoUpdateListener infoUpdateListener = new ConsentInfoUpdateListener() {
        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            if (consentStatus.equals(ConsentStatus.PERSONALIZED)
                    || consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
                needsConsentForm = false;
            } else {
                // Any other status, such as UNKNOWN, means the user has not chosen yet.
                needsConsentForm = true;
            }
        }

        @Override
        public void onFailedToUpdateConsentInfo(String reason) {

        }
    };

    public final ConsentFormListener formListener = new ConsentFormListener() {
        @Override
        public void onConsentFormLoaded() {
            // Clearing the flag first makes consentForm.show() run at most once per update that set
            // the flag.
            if (needsConsentForm) {
                needsConsentForm = false;
                consentForm.show();
            }
        }
        @Override
        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            // Reloading fires onConsentFormLoaded again, which shows the form only if a later
            // update has set the flag again.
            consentForm.load();
        }

    };

    public ConsentManager() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(MainApplication.getAppContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // Only logs; the test-device check does not change the request that follows.
        if (consentInformation.isTestDevice()) {
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String id = consentInformation.getHashedDeviceId();
            Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""
                    + id + "\") to get test ads on this device.");
        }
        ConsentInformation.ConsentInfoUpdateTask consentInfoUpdateTask =
                new ConsentInformation.ConsentInfoUpdateTask(
                        "https://adservice.google.com/getconfig/pubvendors",
                        consentInformation,
                        Arrays.asList(publisherIds),
                        infoUpdateListener);
        // Runs in the background, and needsConsentForm stays false until the listener fires, so a
        // form that loads earlier is not shown.
        consentInfoUpdateTask.execute();
        URL privacyUrl = null;

        // The form is tied to whichever activity is current when the manager is constructed.
        NavigationActivity context = MainApplication.instance.currentActivity;
        try {
            privacyUrl = new URL("https://policy.example/privacy-notice");
        } catch (MalformedURLException e) {
            // If the URL is malformed, privacyUrl stays null and is still passed to the builder.
            e.printStackTrace();
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        builder.withListener(formListener);
        builder.withPersonalizedAdsOption();
        // Offers both the personalized and the non-personalized ads choice in the form.
        builder.withNonPersonalizedAdsOption();
        consentForm = builder.build();
    }

}
