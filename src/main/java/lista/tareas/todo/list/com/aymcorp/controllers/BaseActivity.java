/*
 * Shared base for the app's activities. onCreate opens the private "listaris_preferences" store
 * and builds an InterstitialAdManager, which subclasses and fragments reach through getSettings.
 * loadConsent runs a consent request and records its outcome in a static flag shared by every
 * subclass.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lista.tareas.todo.list.com.aymcorp.ads.InterstitialAdManager;
import lista.tareas.todo.list.com.aymcorp.consent.ConsentCallback;
import lista.tareas.todo.list.com.aymcorp.consent.ConsentManager;

public class BaseActivity extends AppCompatActivity {

    protected InterstitialAdManager settings;
    /**
     * Static, so one ConsentManager is created on the first loadConsent call and reused by every
     * later activity.
     */
    private static ConsentManager consentManager;
    protected static boolean adsAllowed;
    protected SharedPreferences preferences;

    public void loadConsent(final ConsentCallback callback) {
        if (consentManager == null) consentManager = new ConsentManager(this);
        consentManager.requestConsent(new ConsentCallback() {
            @Override
            public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                adsAllowed = isRequestLocationInEeaOrUnknown;
                callback.onResult(adsAllowed);
            }

            @Override
            public void onFailure(String error) {
                // A failed request counts as not allowed, and the caller's callback is still
                // invoked, so it always gets a result.
                adsAllowed = false;
                callback.onResult(adsAllowed);
            }
        });
    }

    public InterstitialAdManager getSettings() {
        return settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("listaris_preferences", MODE_PRIVATE);
        settings = new InterstitialAdManager(this);
    }
}
