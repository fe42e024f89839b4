/*
 * Checks that screens report failures with the generic-error Toast from MessageView. ShadowToast
 * counts every Toast shown during one test, so each wait targets the next running total: 1 and
 * then 2, or 1, 2 and 3 across the three tabs.
 */
package br.com.garvitec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.entity.ScoresheetSingleton;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.scoresheet.ui.ScoresheetActivity;
import br.com.garvitec.team.ui.TeamDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MessageViewTest extends AppHost {
    @Test
    public void anUnknownScoresheetAndATeamWithoutPlayersShowTheGenericError() throws Exception {
        String generic = RuntimeEnvironment.getApplication().getString(R.string.generic_error_message);

        // Game id 999 is unknown to the server, and ScoresheetActivity reads its id from this
        // singleton when it is created.
        ScoresheetSingleton.INSTANCE.getInstance().setId("999");
        Robolectric.buildActivity(ScoresheetActivity.class).setup();
        runMainLooperUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(generic, ShadowToast.getTextOfLatestToast());

        useSeason("2019");
        // TeamDetailsActivity takes the name and id from its companion, so both are set before the
        // activity is built. Team 5 has no players in 2019.
        TeamDetailsActivity.Companion.setTeamName("Aracaju City FC");
        TeamDetailsActivity.Companion.setTeamId("5");
        Robolectric.buildActivity(TeamDetailsActivity.class).setup();
        runMainLooperUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(generic, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabShowsTheGenericErrorWhenTheServerFails() throws Exception {
        // Stopping the server before the main screen opens makes the request of each tab fail.
        server.stop();
        MainActivity main = openMain("2019");
        runMainLooperUntil(() -> ShadowToast.shownToastCount() == 1);
        selectTab(main, R.id.action_calendar);
        runMainLooperUntil(() -> ShadowToast.shownToastCount() == 2);
        selectTab(main, R.id.action_scores);
        runMainLooperUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.generic_error_message), ShadowToast.getTextOfLatestToast());
        // After a failure, the scorers tab must stop its refresh indicator instead of leaving it
        // spinning.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.scorersSwipeRefreshLayout)).isRefreshing());
    }
}
