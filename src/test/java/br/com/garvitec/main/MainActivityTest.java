/*
 * Drives MainActivity's bottom navigation and menu for season 2019. Each tab puts its section name
 * and the season in the toolbar, and selecting the current tab again keeps the same fragment. The
 * settings item starts SettingsActivity. Quick tab switches still end with the calendar list
 * filled and with no uncaught crash for stopHost to report.
 */
package br.com.garvitec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.settings.ui.SettingsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class MainActivityTest extends AppHost {
    @Test
    public void bottomNavigationSwitchesSectionsAndMenuOpensSettings() throws Exception {
        MainActivity main = openMain("2019");
        assertEquals("Classificação - 2019", text(main, R.id.mainTitleToolbar));

        selectTab(main, R.id.action_calendar);
        assertEquals("Calendário - 2019", text(main, R.id.mainTitleToolbar));
        // Reselecting the calendar tab must leave the fragment found by tag "calendar" in the
        // frame rather than replace it.
        Fragment calendar = main.getSupportFragmentManager().findFragmentByTag("calendar");
        selectTab(main, R.id.action_calendar);
        assertSame(calendar, main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout));

        selectTab(main, R.id.action_scores);
        assertEquals("Artilharia - 2019", text(main, R.id.mainTitleToolbar));
        // The scores section is placed in the frame under the tag "scores".
        assertEquals("scores", main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout).getTag());

        shadowOf(main).clickMenuItem(R.id.menu_main_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // tabs left before their answers arrive drop them
        BottomNavigationView tabs = main.findViewById(R.id.mainBottomNavigationView);
        // These three switches run without idling the looper, so the answers for classification
        // and scores arrive after their fragments are gone. list() then waits for the calendar's
        // four dates.
        tabs.setSelectedItemId(R.id.action_classification);
        tabs.setSelectedItemId(R.id.action_scores);
        tabs.setSelectedItemId(R.id.action_calendar);
        list(main, R.id.calendarRecyclerView, 4);
    }
}
