/*
 * Drives the classification tab, the section MainActivity shows first, for seasons 2019 and 2020.
 * The first test checks the champion card, the header row at position 0, a ranked team row, and
 * the tap that opens TeamDetailsActivity. The second test checks which ranks are coloured green.
 * It reads the ForegroundColorSpan on each rank-and-name text through rankColour, and checks that
 * the champion card stays hidden while games are left.
 */
package br.com.garvitec.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.team.ui.TeamDetailsActivity;

import org.junit.Test;

public class ClassificationFragmentTest extends AppHost {
    /**
     * Opaque ARGB ints, in the form ForegroundColorSpan.getForegroundColor returns, for green
     * ranks and for the rest.
     */
    private static final int GREEN = 0xff43a047;
    private static final int DARK = 0xff212121;

    @Test
    public void showsChampionThenTableAndOpensTeamDetails() throws Exception {
        MainActivity main = openMain("2019");
        // Nine rows are the header plus the eight teams of 2019. allRows lays them all out so that
        // every position can be read.
        RecyclerView table = allRows(list(main, R.id.classificationRecyclerView, 9));

        assertEquals(View.VISIBLE, main.findViewById(R.id.cardView2).getVisibility());
        assertEquals("Atlético Corotes", text(main, R.id.classificationTeamChampionTextView));
        // Position 0 holds the column header, so the team ranked n sits at adapter position n.
        View header = row(table, 0);
        assertEquals("Tabela PTS J V E D SG", String.join(" ", text(header, R.id.classificationTextView), text(header, R.id.pointsTextView),
            text(header, R.id.gamesTextView), text(header, R.id.victoriesTextView), text(header, R.id.tiesTextView),
            text(header, R.id.defeatsTextView), text(header, R.id.goalTextView)));
        View first = row(table, 1);
        assertEquals("1. Atlético Corotes 6 2 2 0 0 4", String.join(" ", text(first, R.id.classificationTextView), text(first, R.id.pointsTextView),
            text(first, R.id.gamesTextView), text(first, R.id.victoriesTextView), text(first, R.id.tiesTextView),
            text(first, R.id.defeatsTextView), text(first, R.id.goalTextView)));
        // Row 4 carries rank 4, which confirms that positions and ranks stay aligned past the
        // header.
        assertEquals("4. C. Atlético Corotes", text(row(table, 4), R.id.classificationTextView));

        // A tap on the header starts no activity, while the tap on a team row below starts
        // TeamDetailsActivity for that team.
        header.findViewById(R.id.classificationTextView).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        first.findViewById(R.id.classificationTextView).performClick();
        TeamDetailsActivity team = openNext(main, TeamDetailsActivity.class);
        assertEquals("Atlético Corotes", text(team, R.id.teamDetailsNameTextView));
    }

    @Test
    public void greenRanksAreSixInAnEightTeamTableAndFourOtherwise() throws Exception {
        RecyclerView eightTeams = allRows(list(openMain("2019"), R.id.classificationRecyclerView, 9));
        // With eight teams, ranks 1 to 6 (positions 1 to 6) are green and rank 7 is dark.
        assertEquals(GREEN, rankColour(eightTeams, 6));
        assertEquals(DARK, rankColour(eightTeams, 7));

        MainActivity main = openMain("2020");
        RecyclerView fiveTeams = allRows(list(main, R.id.classificationRecyclerView, 6));
        // With five teams, rank 4 is the last green one and rank 5 is dark.
        assertEquals(GREEN, rankColour(fiveTeams, 4));
        assertEquals(DARK, rankColour(fiveTeams, 5));
        // no champion while games are left: the card stays hidden
        assertEquals(View.GONE, main.findViewById(R.id.cardView2).getVisibility());
    }

    /**
     * Takes the first ForegroundColorSpan over the whole name text. The text must be a Spanned, so
     * a plain String would fail the cast.
     */
    private static int rankColour(RecyclerView table, int position) {
        Spanned name = (Spanned) ((TextView) row(table, position).findViewById(R.id.classificationTextView)).getText();
        return name.getSpans(0, name.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }
}
