/*
 * Checks PlayerDetailsActivity for the 2019 season. Reached from the scorers tab, it fills the
 * name, team, number, presence and counts, and takes its status-bar colour and logo from the
 * player's team. Opened with a player id set directly, zero selections show dashes and an empty
 * photo shows the placeholder. With an empty id it finishes and starts MainActivity. The text
 * views start empty, so each test polls the name until the data has arrived.
 */
package br.com.garvitec.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.player.ui.PlayerDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlayerDetailsActivityTest extends AppHost {
    @Test
    public void showsTheScorersSeasonInTeamColours() throws Exception {
        MainActivity main = openMain("2019");
        selectTab(main, R.id.action_scores);
        // Waits for twelve scorer rows, then taps the top scorer to start the details screen.
        row(allRows(list(main, R.id.scorersRecyclerView, 12)), 0).performClick();
        PlayerDetailsActivity player = openNext(main, PlayerDetailsActivity.class);
        runMainLooperUntil(() -> !text(player, R.id.playerDetailsNameCompleteTextView).isEmpty());

        // Presence reads as games played out of the team's games, 2 of 4 here.
        assertEquals("Carlos Mendes / Atlético Corotes / 10 / 2 de 4 jogos", text(player, R.id.playerDetailsNameCompleteTextView)
            + " / " + text(player, R.id.playerDetailsTeamTextView) + " / " + text(player, R.id.playerDetailsNumberTextView)
            + " / " + text(player, R.id.playerDetailsPresenceTextView));
        assertEquals("goals 3, yellow 1, blue 0, gold 2, silver 1", "goals " + text(player, R.id.playerDetailsGoalsTextView)
            + ", yellow " + text(player, R.id.playerDetailsCardsYellowTextView) + ", blue " + text(player, R.id.playerDetailsCardsBlueTextView)
            + ", gold " + text(player, R.id.playerDetailsSelectionGoldTextView) + ", silver " + text(player, R.id.playerDetailsSelectionSilverTextView));
        // The status bar takes the colour resource of the player's team, and the logo view shows
        // that team's drawable.
        assertEquals(ContextCompat.getColor(player, R.color.colorACOStatusBar), player.getWindow().getStatusBarColor());
        assertEquals(R.drawable.aco_logo, image(player.getWindow().getDecorView(), R.id.playerDetailsTeamLogoImageView));
    }

    @Test
    public void zeroSelectionsShowADash() throws Exception {
        useSeason("2019");
        // The id goes into the companion before the activity is built, because the screen is
        // opened here without going through the scorers list.
        PlayerDetailsActivity.Companion.setPlayerId("102");
        PlayerDetailsActivity player = Robolectric.buildActivity(PlayerDetailsActivity.class).setup().get();
        runMainLooperUntil(() -> !text(player, R.id.playerDetailsNameCompleteTextView).isEmpty());
        // A zero selection count shows as a dash in place of the number 0.
        assertEquals("- -", text(player, R.id.playerDetailsSelectionGoldTextView) + " " + text(player, R.id.playerDetailsSelectionSilverTextView));
        // his photo is empty: the placeholder shows
        assertEquals(R.drawable.ic_person_black_140dp, image(player.getWindow().getDecorView(), R.id.playerDetailsPhotoImageView));
    }

    @Test
    public void withoutAPlayerIdReturnsToTheMainScreen() {
        // An empty id makes the screen finish at once and start MainActivity, which openNext then
        // confirms.
        PlayerDetailsActivity.Companion.setPlayerId("");
        PlayerDetailsActivity player = Robolectric.buildActivity(PlayerDetailsActivity.class).setup().get();
        assertTrue(player.isFinishing());
        openNext(player, MainActivity.class);
    }
}
