/*
 * Checks the scorers tab for 2019. Rows run from most goals down, and the count reads "gol" for
 * one goal and "gols" otherwise. A player without a photo gets the placeholder, and a tap records
 * the player's id before starting PlayerDetailsActivity.
 */
package br.com.garvitec.scorers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.player.ui.PlayerDetailsActivity;

import org.junit.Test;

public class ScorersFragmentTest extends AppHost {
    @Test
    public void listsScorersMostGoalsFirstAndOpensPlayerDetails() throws Exception {
        MainActivity main = openMain("2019");
        selectTab(main, R.id.action_scores);
        RecyclerView scorers = allRows(list(main, R.id.scorersRecyclerView, 12));

        View top = row(scorers, 0);
        assertEquals("Carlos Mendes / Atlético Corotes / 3 gols", text(top, R.id.playerNameTextView) + " / "
            + text(top, R.id.playerTeamNameTextView) + " / " + text(top, R.id.playerQuantityGoalTextView));
        View last = row(scorers, scorers.getAdapter().getItemCount() - 1);
        // The last row has the fewest goals, and one goal uses the singular word.
        assertEquals("1 gol", text(last, R.id.playerQuantityGoalTextView));
        assertEquals(R.drawable.ic_person_black_140dp, image(last, R.id.playerPhotoImageView));

        row(scorers, 1).performClick();
        openNext(main, PlayerDetailsActivity.class);
        // The id of the tapped row, the second scorer, is left in PlayerDetailsActivity's
        // companion.
        assertEquals("102", PlayerDetailsActivity.Companion.getPlayerId());
    }
}
