package br.com.garvitec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.main.ui.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import leaguedata.LeagueDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part that Robolectric leaves out, and ways to drive and read the app's screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Started afresh for each test in startHost and stopped in stopHost; a test may stop it early
     * so that every request the app makes fails.
     */
    protected LeagueDataServer server;
    /** What reached no handler on any thread: on a device, each of these ends the app. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    /**
     * Android creates every provider the manifest declares (Picasso's, Firebase's) before the app
     * runs; the league-data stand-in starts and the base-URL setting points at it.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void startHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Providers are built in manifest order before anything else here runs, so libraries that
        // set themselves up in a provider are ready when the first screen opens.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
        // Installed before any screen starts, so a crash on a background thread is kept and fails
        // the test in stopHost instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        server = new LeagueDataServer().start();
        System.setProperty("ubl.api.url", server.getUrl());
    }

    @After
    public void stopHost() {
        server.stop();
        // The server is stopped before the check, so a test that crashed still frees it; only the
        // first crash becomes the cause.
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    /** The season the screens show, as Settings saves it. */
    public static void useSeason(String ano) {
        // commit writes at once, so the screen built next reads the new season.
        RuntimeEnvironment.getApplication().getSharedPreferences("ubl", Context.MODE_PRIVATE).edit().putString("ano", ano).commit();
    }

    /** Runs the main looper, where the app's callbacks land, until the condition holds. */
    public static void runMainLooperUntil(BooleanSupplier condition) throws InterruptedException {
        // Fifteen seconds in all. Each pass runs 20 ms of looper time, then sleeps 10 ms so
        // answers coming from other threads can post to the main looper.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting on the main looper");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    public static MainActivity openMain(String season) {
        useSeason(season);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A tap on the bottom navigation, as the user makes it. */
    public static void selectTab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.mainBottomNavigationView)).setSelectedItemId(item);
        // Idles so the fragment change the tap starts is done before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity that the screen started last, created from its intent. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the started intent shown when the screen opened something other than the
        // expected class.
        if (!screen.getName().equals(next.getComponent().getClassName())) throw new AssertionError("started " + next);
        return open(screen, next);
    }

    /** The list once it holds at least count rows and the screen has laid them out. */
    public static RecyclerView list(Activity screen, int id, int count) throws InterruptedException {
        runMainLooperUntil(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
        });
        // A further 100 ms of looper time lets the layout pass place the new rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.findViewById(id);
    }

    /** The list stretched to hold every row, so that each can be read and tapped. */
    public static RecyclerView allRows(RecyclerView list) {
        // Same width, unbounded height: every row gets a view holder. Without this, rows below the
        // screen have none and row() fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // There is no holder for a row that is not laid out, so call allRows first for rows past
        // the screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The drawable resource an image view shows. */
    public static int image(View parent, int id) {
        // Reads the resource id Robolectric recorded when it loaded the drawable.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
