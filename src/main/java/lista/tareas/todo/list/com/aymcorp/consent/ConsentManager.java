/*
 * Sends one consent-info update request for the given activity to the consent SDK, carrying the
 * single publisher id, and turns the SDK's listener into the app's ConsentCallback. On an update
 * it reports the SDK's EEA-or-unknown location flag. On a failure it passes the SDK's reason on
 * unchanged.
 */
package lista.tareas.todo.list.com.aymcorp.consent;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import lista.tareas.todo.list.com.aymcorp.controllers.BaseActivity;

/**
 * Asks the consent SDK for the consent information and reports whether the request comes from the
 * EEA or an unknown place.
 */
public class ConsentManager {
    private static final String PUBLISHER_ID = "pub-3940256099942544";

    private BaseActivity activity;

    public ConsentManager(BaseActivity activity) {
        this.activity = activity;
    }

    public void requestConsent(final ConsentCallback callback) {
        // Kept final so the anonymous listener can read the location flag from this same instance
        // once the update has arrived.
        final ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        consentInformation.requestConsentInfoUpdate(new String[]{PUBLISHER_ID}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                callback.onResult(consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                callback.onFailure(reason);
            }
        });
    }
}
