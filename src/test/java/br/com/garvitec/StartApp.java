package br.com.garvitec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.main.ui.MainActivity;
import br.com.garvitec.splash.ui.SplashScreenActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app as its host runs it, against the league-data stand-in. The
 * launcher activity starts, the main screen follows, and its title and table are printed and
 * saved as target/main-screen.png. The season is the one -Dseason names, as Settings saves it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHost {
    @Test
    public void start() throws Exception {
        // Falls back to 2019 when -Dseason is not given.
        useSeason(System.getProperty("season", "2019"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash finishes once it has started the next screen. openNext then builds that
        // screen from the splash's intent.
        runMainLooperUntil(splash::isFinishing);
        MainActivity main = openNext(splash, MainActivity.class);
        RecyclerView table = list(main, R.id.classificationRecyclerView, 1);

        ImageView crest = main.findViewById(R.id.classificationTeamChampionImageView);
        // Waits for the champion crest, unless the champion card is hidden. Otherwise the saved
        // image could miss it.
        runMainLooperUntil(() -> main.findViewById(R.id.cardView2).getVisibility() != View.VISIBLE || crest.getDrawable() != null);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println(text(screen, R.id.mainTitleToolbar));
        // Stretch the table first, or rows below the screen have no view and row() fails.
        allRows(table);
        for (int position = 0; position < table.getAdapter().getItemCount(); position++) {
            View row = row(table, position);
            System.out.printf("%-28s %4s %3s %3s %3s %3s %4s%n", text(row, R.id.classificationTextView), text(row, R.id.pointsTextView),
                text(row, R.id.gamesTextView), text(row, R.id.victoriesTextView), text(row, R.id.tiesTextView),
                text(row, R.id.defeatsTextView), text(row, R.id.goalTextView));
        }
    }
}
