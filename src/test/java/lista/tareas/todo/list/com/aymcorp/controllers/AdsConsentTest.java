/*
 * Robolectric tests for the main screen's consent lookup and banner, the rating dialog's threshold
 * and three buttons, and the push service's token log. The rating dialog keeps its state in the
 * listaris_preferences file, with local_steps counting checks and votado recording an answer. Each
 * test clears the static store and showPerformed flag afterwards.
 */
package lista.tareas.todo.list.com.aymcorp.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import lista.tareas.todo.list.com.aymcorp.BaseAplication;
import lista.tareas.todo.list.com.aymcorp.R;
import lista.tareas.todo.list.com.aymcorp.a.RatingDialog;
import lista.tareas.todo.list.com.aymcorp.consent.ConsentCallback;
import lista.tareas.todo.list.com.aymcorp.services.remote_services.RemoteNotificationsService;

/**
 * Consent, banner, rating dialog and push token.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    @After
    public void resetStatics() {
        BaseAplication.boxStore = null;
        MainActivity.showPerformed = false;
    }

    /**
     * The private preferences file that the screens share for the terms flag, the rating counter
     * and the vote flag.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("listaris_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void consentAllowsAdsAndMainScreenReachesBannerAndRatingCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rating check runs after the banner's loadAd, so its counter shows both were reached.
        assertEquals(1, preferences(activity).getInt("local_steps", 0));

        // A one-slot array lets the anonymous callback hand the answer back. If the callback had
        // not run before loadConsent returned, the slot would stay null and unboxing it in the
        // assertion would throw.
        final Boolean[] answer = new Boolean[1];
        activity.loadConsent(new ConsentCallback() {
            @Override
            public void onResult(boolean allowed) {
                answer[0] = allowed;
            }

            @Override
            public void onFailure(String error) {
            }
        });
        assertTrue(answer[0]);
    }

    @Test
    public void ratingDialogShowsAfterThreeChecksWithLaterVoteAndNever() throws Exception {
        PresentationActivity activity = Robolectric.buildActivity(PresentationActivity.class).setup().get();
        SharedPreferences preferences = preferences(activity);
        // With threshold 3 the first three checks only count: local_steps reaches 3 and no dialog
        // exists yet.
        RatingDialog ratingDialog = new RatingDialog(activity).setThreshold(3);
        for (int i = 0; i < 3; i++) {
            ratingDialog.checkAndShow();
        }
        assertEquals(3, preferences.getInt("local_steps", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The fourth check passes the threshold but the dialog shows only after a delay. The loop
        // sleeps real time and drains the main looper every 200 ms for up to 40 s. The test then
        // requires at least 29 s to have elapsed.
        ratingDialog.checkAndShow();
        long start = System.currentTimeMillis();
        AlertDialog dialog = null;
        while (dialog == null && System.currentTimeMillis() - start < 40000) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        assertTrue(System.currentTimeMillis() - start >= 29000);
        assertTrue(dialog.isShowing());

        // Later dismisses the dialog and writes votado as false; reading with a default of true
        // proves the key was written, not merely absent.
        dialog.findViewById(R.id.vote_despues).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(preferences.getBoolean("votado", true));

        // Vote opens the market details page for this package and stores votado as true.
        dialog.findViewById(R.id.vote_go).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(preferences.getBoolean("votado", false));

        // The flag is reset first so the never button can be seen setting it to true on its own.
        preferences.edit().putBoolean("votado", false).commit();
        dialog.findViewById(R.id.vote_no).performClick();
        assertTrue(preferences.getBoolean("votado", false));
    }

    @Test
    public void pushServiceLogsNewToken() {
        // The service must log the token as the first message under the tag read here.
        RemoteNotificationsService service = Robolectric.buildService(RemoteNotificationsService.class).create().get();
        service.onNewToken("token-123");
        assertEquals("token-123", ShadowLog.getLogsForTag("Pasa por aquí").get(0).msg);
    }
}
