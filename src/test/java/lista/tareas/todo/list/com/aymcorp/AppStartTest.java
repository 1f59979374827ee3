/*
 * Robolectric tests that start the app as its manifest declares it. The application object must
 * open the shared store and log a fixed string under the Ads tag. The launch intent must resolve
 * to the terms screen, whose accept button records acceptance in preferences and hands over to the
 * main screen. The presentation screen must open with its settings object present.
 */
package lista.tareas.todo.list.com.aymcorp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.controllers.PresentationActivity;
import lista.tareas.todo.list.com.aymcorp.controllers.TermsActivity;

/**
 * The app as the host starts it from the manifest: the application, the launcher and the other
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The store is a static field that outlives one test's application; clearing it lets the next
     * test's application open its own instead of reusing this one.
     */
    @After
    public void resetStatics() {
        BaseAplication.boxStore = null;
    }

    @Test
    public void applicationOpensStoreAndSetsAdTestDevices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseAplication);
        assertNotNull(BaseAplication.boxStore);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
    }

    @Test
    public void launcherShowsTermsAndAcceptingOpensMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this checks which screen the app
        // really opens first rather than a class named in the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TermsActivity.class.getName(), launch.getComponent().getClassName());

        // setup drives create, start, resume and visible, so the layout and click listeners exist
        // before the clicks below.
        Activity terms = Robolectric.buildActivity(TermsActivity.class, launch).setup().get();
        assertFalse(terms.getActionBar().isShowing());

        // The read-more link must start a VIEW intent on an https address; only the action and
        // scheme are checked.
        terms.findViewById(R.id.tvReadMore).performClick();
        Intent browser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());

        // Accepting must write accpted_terms as true in listaris_preferences, start MainActivity
        // and finish the terms screen, all three from this one click.
        terms.findViewById(R.id.btnAceptar).performClick();
        assertTrue(context.getSharedPreferences("listaris_preferences", Context.MODE_PRIVATE)
                .getBoolean("accpted_terms", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void presentationScreenOpens() {
        PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class).setup().get();
        assertFalse(presentation.isFinishing());
        // The settings object must already be built by the end of setup.
        assertNotNull(presentation.getSettings());
    }
}
