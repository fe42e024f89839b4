/*
 * Tests a cold start: the splash screen is built and the main looper is run until the activity
 * calls finish, and then the test checks what it stored and where it went. It reads the Year rows
 * back through the DAO and expects 2019 then 2020 in that order. It expects the "ano" preference
 * to hold the current calendar year. It then replays the started intent into MainActivity and
 * checks that its toolbar title carries that same year and that the "classification" fragment is
 * added.
 */
package br.com.garvitec.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.database.UBLDatabase;
import br.com.garvitec.entity.Year;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.splash.ui.SplashScreenActivity;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;

import timber.log.Timber;

public class SplashScreenActivityTest extends AppHost {
    @Test
    public void launchStoresSeasonsAndYearThenOpensMainScreen() throws Exception {
        // setup() only creates and resumes the activity, and its work finishes later on the
        // looper. Asserting straight after this line would be too early, so the next line waits on
        // isFinishing.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        runMainLooperUntil(splash::isFinishing);

        // Room refuses the main thread, as the app's own reads do
        List<Year> years = Executors.newSingleThreadExecutor().submit(() -> UBLDatabase.Companion.getInstance(splash).ublDao().getAll()).get();
        assertEquals(2, years.size());
        assertEquals(2019, years.get(0).getAno());
        assertEquals(2020, years.get(1).getAno());
        // The expected year comes from the running machine's clock and is not fixed, so the
        // preference and the toolbar title must follow the current year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, splash.getSharedPreferences("ubl", Context.MODE_PRIVATE).getString("ano", null));

        // Robolectric's getNextStartedActivity takes the oldest intent off the started queue and
        // removes it, so a second call would not return this one again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The very intent the splash sent is passed in, so MainActivity is built with whatever
        // extras the splash put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Classificação - " + year, ((TextView) main.findViewById(R.id.mainTitleToolbar)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("classification").isAdded());
        // the log tree that UBLApplication plants takes a log call
        Timber.d("launched");
    }
}
