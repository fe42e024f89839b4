/*
 * Walks from the 2019 classification list into a team's details and on to a player's details,
 * using helpers inherited from AppHost. It checks the crest, the order of the two player rows, and
 * the placeholder for an empty photo. The second test checks that a TeamDetailsActivity with an
 * empty team name finishes during setup and starts MainActivity.
 */
package br.com.garvitec.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.player.ui.PlayerDetailsActivity;
import br.com.garvitec.team.ui.TeamDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeamDetailsActivityTest extends AppHost {
    @Test
    public void showsTheTeamsPlayersAndOpensPlayerDetails() throws Exception {
        MainActivity main = openMain("2019");
        allRows(list(main, R.id.classificationRecyclerView, 9));
        // The click goes to the text view inside row 1, not to the row itself.
        row(main.findViewById(R.id.classificationRecyclerView), 1).findViewById(R.id.classificationTextView).performClick();
        TeamDetailsActivity team = openNext(main, TeamDetailsActivity.class);

        assertEquals(R.drawable.aco_logo, image(team.getWindow().getDecorView(), R.id.teamLogoImageView));
        RecyclerView players = allRows(list(team, R.id.teamDetailsRecyclerView, 2));
        assertEquals("Carlos Mendes", text(row(players, 0), R.id.playerNameTextView));
        assertEquals("Bruno Lima", text(row(players, 1), R.id.playerNameTextView));
        // an empty photo, like "null", shows the placeholder
        assertEquals(R.drawable.ic_person_black_140dp, image(row(players, 1), R.id.playerPhotoImageView));

        row(players, 1).performClick();
        openNext(team, PlayerDetailsActivity.class);
        // PlayerDetailsActivity keeps the chosen id in its companion, so the test reads it there.
        // "102" must be the id of the second player row that was clicked.
        assertEquals("102", PlayerDetailsActivity.Companion.getPlayerId());
    }

    @Test
    public void withoutATeamNameReturnsToTheMainScreen() {
        // The team name is companion state shared by every TeamDetailsActivity instance, so it
        // must be set before the activity is built. An empty value is the case under test here.
        TeamDetailsActivity.Companion.setTeamName("");
        TeamDetailsActivity team = Robolectric.buildActivity(TeamDetailsActivity.class).setup().get();
        // The activity is already finishing once setup() returns, so an empty name is handled
        // during creation and not later on the looper.
        assertTrue(team.isFinishing());
        openNext(team, MainActivity.class);
    }
}
