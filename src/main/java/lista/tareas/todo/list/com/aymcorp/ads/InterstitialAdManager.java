package lista.tareas.todo.list.com.aymcorp.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lista.tareas.todo.list.com.aymcorp.controllers.BaseActivity;

/**
 * Loads an interstitial when the screen opens; showAd shows it only if it has loaded by then.
 */
public class InterstitialAdManager {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private InterstitialAd interstitialAd;

    public InterstitialAdManager(BaseActivity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
