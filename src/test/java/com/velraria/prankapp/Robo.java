package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the app's tests: start screens as the app does, follow them, read them. */
@RunWith(RobolectricTestRunner.class)
public abstract class Robo {
    protected final Application app = RuntimeEnvironment.getApplication();
    /** Every media player the app creates, in order. */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void reset() throws ReflectiveOperationException {
        // Robolectric gives each test a new data folder; FileProvider keeps the old one's paths.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Every source the app opens gets a 400 ms length and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Registered again for every test, so players holds only this test's players, in creation
        // order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    protected static void idle(long ms) {
        // Advances the main looper's clock by ms and runs what falls due; idle(0) runs only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets background work and the main looper run until the condition holds (15 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of 50 ms give the 15 s; on timeout it returns quietly and the caller's next
        // assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // The real sleep lets background threads run, and idle(0) then delivers what they
            // posted.
            Thread.sleep(50);
            idle(0);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and becoming visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected Intent next() {
        // Each call removes the intent it returns, so two calls never return the same intent.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, which must be of the given class. */
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent intent = next();
        // If nothing was started, or the intent names no class, this fails with a
        // NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Taps menu item number item (0 is the first) on the main menu and opens its screen. */
    protected <T extends Activity> T openFromMenu(int item, Class<T> screen) {
        // A new main menu is started on every call.
        RecyclerView menu = start(MainActivity.class).findViewById(R.id.menuRecyclerView);
        // Rows 5 and 11 of the list are not menu items: item 5 is row 6, item 9 row 10, item 11
        // row 13.
        menu.findViewHolderForAdapterPosition(item + item / 5).itemView.performClick();
        return follow(screen);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean shown(String toastText) {
        return ShadowToast.showedToast(toastText);
    }

    protected String string(int id) {
        return app.getString(id);
    }
}
