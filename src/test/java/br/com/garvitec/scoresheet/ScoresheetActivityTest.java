/*
 * Opens ScoresheetActivity from the first game of the first 2019 calendar date. It checks the
 * score line and each team's player list. An empty game id in ScoresheetSingleton makes the screen
 * finish. The line and count helpers turn a row into readable text and assert that each icon and
 * its count are shown or hidden together.
 */
package br.com.garvitec.scoresheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.entity.ScoresheetSingleton;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.scoresheet.ui.ScoresheetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoresheetActivityTest extends AppHost {
    @Test
    public void aPlayedGameOfTheCalendarOpensItsScoresheet() throws Exception {
        MainActivity main = openMain("2019");
        selectTab(main, R.id.action_calendar);
        RecyclerView dates = allRows(list(main, R.id.calendarRecyclerView, 4));
        // The first match block of date 0 is a played game, and tapping it starts the scoresheet
        // screen.
        row(dates, 0).findViewById(R.id.firstMatchConstraintLayout).performClick();
        ScoresheetActivity scoresheet = openNext(main, ScoresheetActivity.class);

        // The home list must hold two players and the away list one before any rows are read.
        RecyclerView home = allRows(list(scoresheet, R.id.scoresheetTeam1RecyclerView, 2));
        RecyclerView away = allRows(list(scoresheet, R.id.scoresheetTeam2RecyclerView, 1));
        assertEquals("Atlético Corotes 3 x 1 Dínamo Kadov", text(scoresheet, R.id.scoresheetTeamName1TextView) + " "
            + text(scoresheet, R.id.scoresheetTextView) + " " + text(scoresheet, R.id.scoresheetTeamName2TextView));
        // A count reads "(2x)" beside its icon. An event the player does not have hides both the
        // icon and the count.
        assertEquals("Carlos Mendes goals (2x) yellow (1x) blue hidden", line(row(home, 0)));
        assertEquals("Bruno Lima goals (1x) yellow hidden blue hidden", line(row(home, 1)));
        assertEquals("Diego Santos goals (1x) yellow hidden blue (1x)", line(row(away, 0)));
    }

    @Test
    public void withoutAGameIdItCloses() {
        // ScoresheetActivity takes its game id from the singleton, so the id is cleared before the
        // activity is built.
        ScoresheetSingleton.INSTANCE.getInstance().setId("");
        assertTrue(Robolectric.buildActivity(ScoresheetActivity.class).setup().get().isFinishing());
    }

    /** A scoresheet line as the user reads it: each count beside its icon, or both hidden. */
    private static String line(View row) {
        return text(row, R.id.itemScoresheetPlayerNameTextView)
            + " goals " + count(row, R.id.itemScoresheetGoalsImageView, R.id.itemScoresheetGoalsQttTextView)
            + " yellow " + count(row, R.id.itemScoresheetYCImageView, R.id.itemScoresheetYCQttTextView)
            + " blue " + count(row, R.id.itemScoresheetBCImageView, R.id.itemScoresheetBCQttTextView);
    }

    private static String count(View row, int icon, int quantity) {
        boolean shown = row.findViewById(icon).getVisibility() == View.VISIBLE;
        // The icon and its count text must share visibility. A mismatch fails the test here
        // instead of being read as "hidden".
        assertEquals(shown, row.findViewById(quantity).getVisibility() == View.VISIBLE);
        return shown ? text(row, quantity) : "hidden";
    }
}
