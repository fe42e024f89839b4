/*
 * Checks the calendar tab for the 2020 season against the LeagueDataServer that AppHost starts.
 * The list opens scrolled past its first date. Each date row shows up to three games, hides the
 * game blocks it does not use, and shows dashes for scores not yet played.
 */
package br.com.garvitec.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;

import org.junit.Test;

public class CalendarFragmentTest extends AppHost {
    @Test
    public void showsEachDateScrolledToTheFirstOneLeftToPlay() throws Exception {
        MainActivity main = openMain("2020");
        selectTab(main, R.id.action_calendar);
        // list() waits until the adapter holds at least six dates and the looper has had time to
        // lay them out and apply the initial scroll.
        RecyclerView dates = list(main, R.id.calendarRecyclerView, 6);
        LinearLayoutManager layout = (LinearLayoutManager) dates.getLayoutManager();
        // A first visible position above 0 proves the list scrolled. Position 2, the first date
        // whose scores show as dashes below, must lie fully on screen.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertTrue(layout.findFirstCompletelyVisibleItemPosition() <= 2 && layout.findLastCompletelyVisibleItemPosition() >= 2);

        // Row 0 is scrolled off screen, so without stretching the list row() would find no view
        // holder for it.
        allRows(dates);
        View threeGames = row(dates, 0);
        assertEquals("Data: 2020-02-01", text(threeGames, R.id.gameDateTextView));
        assertEquals("08:00 Red Bull Aracaju 2 1 Vira Copos F.C.", String.join(" ", text(threeGames, R.id.firstGameHourTextView),
            text(threeGames, R.id.firstTeam1TextView), text(threeGames, R.id.firstScoreTeam1TextView),
            text(threeGames, R.id.firstScoreTeam2TextView), text(threeGames, R.id.firstTeam2TextView)));
        assertEquals(R.drawable.redbull_aju_2020_logo, image(threeGames, R.id.firstTeam1ImageView));
        assertEquals("Dínamo Kadov", text(threeGames, R.id.thirdTeam1TextView));
        assertEquals(View.VISIBLE, threeGames.findViewById(R.id.thirdMatchConstraintLayout).getVisibility());

        View oneGame = row(dates, 1);
        // A date with a single game hides the second and third match blocks entirely instead of
        // leaving them empty.
        assertEquals(View.GONE, oneGame.findViewById(R.id.secondMatchConstraintLayout).getVisibility());
        assertEquals(View.GONE, oneGame.findViewById(R.id.thirdMatchConstraintLayout).getVisibility());

        View unplayed = row(dates, 2);
        // An unplayed game shows a dash in each score field in place of a number.
        assertEquals("-- --", text(unplayed, R.id.firstScoreTeam1TextView) + " " + text(unplayed, R.id.firstScoreTeam2TextView));
    }
}
