/*
 * Tests the brain test feature under Robolectric through the Robo helpers. It covers the intro,
 * the name form, and the result screen with its loading phase, brain layout and screenshot share.
 * It also covers the type dialog, the helper checks in TorteniaUtils and the refusal of stored
 * names. Rows are written straight into TorteniaDB so a name has known values.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import evsania.EvsaNiaResult;
import tortenia.TorteniaDB;
import tortenia.TorteniaResult;
import tortenia.TorteniaSelectTypeDialog;
import tortenia.TorteniaTest;
import tortenia.TorteniaUtils;
import tortenia.main_Tortenia;

public class BrainTest extends Robo {

    /**
     * Inserts one row with bound parameters; values needs at least five entries, with empty
     * strings for unused slots.
     */
    private void store(String name, String... values) {
        TorteniaDB db = new TorteniaDB(app);
        db.open();
        db.mDB.execSQL("INSERT INTO TorteniaDB (name, value1, value2, value3, value4, value5) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{name, values[0], values[1], values[2], values[3], values[4]});
        db.close();
    }

    /**
     * Submits the name and returns the next started intent, which is null when the form refused
     * it.
     */
    private Intent testName(TorteniaTest test, String name) {
        type(test, R.id.tortenia_name, name);
        click(test, R.id.tortenia_result_btn);
        return next();
    }

    @Test
    public void storedNameShowsItsValuesOnTheBrainAfterLoadingAndSharesTheScreenshot() throws Exception {
        store("Alice", "Cake", "Cats", "Sleep", "", "");
        main_Tortenia intro = openFromMenu(12, main_Tortenia.class);
        click(intro, R.id.tortenia_main_layout);
        assertTrue(intro.isFinishing());
        Intent toResult = testName(follow(TorteniaTest.class), "Alice");
        // Three filled values give type "3".
        assertEquals("3", toResult.getStringExtra("type"));

        TorteniaResult result = start(TorteniaResult.class, toResult);
        // First waits until the loading text is set or the loading view is gone, then checks the
        // loading text.
        waitFor(() -> result.findViewById(R.id.tortenia_loading) == null || text(result, R.id.tortenia_loading).length() > 0);
        assertEquals(string(R.string.tortenia_test_loading_1), text(result, R.id.tortenia_loading));
        long begin = System.currentTimeMillis();
        waitFor(() -> result.findViewById(R.id.brainresultfinalmain) != null);
        // The brain layout appears only after more than 5 s of loading.
        assertTrue(System.currentTimeMillis() - begin > 5000);
        assertEquals("Alice", text(result, R.id.tortenia_name));
        RelativeLayout brain = result.findViewById(R.id.brain_result_layout);
        // The brain has five children, and the three filled values sit at children 2 to 4, after
        // two other children.
        assertEquals(5, brain.getChildCount());
        for (int i = 0; i < 3; i++)
            assertEquals(new String[]{"Cake", "Cats", "Sleep"}[i], ((TextView) brain.getChildAt(2 + i)).getText().toString());

        click(result, R.id.tortenia_screenshoptbtn);
        // The share button is hidden once tapped. The next intent wraps a SEND intent whose stream
        // is a content URI.
        assertEquals(View.GONE, result.findViewById(R.id.tortenia_screenshoptbtn).getVisibility());
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void unknownNameGetsRandomValuesOfItsTypeAndEmptyNameOnlyToasts() {
        TorteniaTest test = start(TorteniaTest.class);
        // An empty name starts nothing and only toasts.
        assertNull(testName(test, ""));
        assertEquals(string(R.string.tortenia_putthename), toast());
        Intent toResult = testName(test, "Nobody");
        int type = Integer.parseInt(toResult.getStringExtra("type"));
        // For an unknown name, value1 up to valueN are present for N equal to the type, and every
        // higher slot is absent.
        for (int i = 1; i <= 5; i++)
            assertEquals(i <= type, toResult.getStringExtra("value" + i) != null);
    }

    @Test
    public void backDuringLoadingClosesBothResultScreens() throws Exception {
        // Runs AsyncTask work on real threads, so loading is still running when both result
        // screens are destroyed. The test passes only if finishing that work and idling the looper
        // throws nothing.
        ExecutorService executor = Executors.newCachedThreadPool();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Robolectric.buildActivity(TorteniaResult.class, new Intent().putExtra("type", "1")).setup().pause().stop().destroy();
        Robolectric.buildActivity(EvsaNiaResult.class).setup().pause().stop().destroy();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        idle(0);
    }

    @Test
    public void selectTypeDialogReturnsTheTappedTypeOrARandomOne() {
        TorteniaSelectTypeDialog dialog = new TorteniaSelectTypeDialog(start(TorteniaTest.class));
        // The result is -1 before any tap. Tapping a type sets it and dismisses the dialog, and
        // the type 6 button picks a random 1 to 5.
        assertEquals(-1, dialog.getSELECTED_TYPE());
        dialog.show();
        dialog.findViewById(R.id.tortenia_type_dialog_type3).performClick();
        assertEquals(3, dialog.getSELECTED_TYPE());
        assertFalse(dialog.isShowing());
        dialog.findViewById(R.id.tortenia_type_dialog_type6).performClick();
        assertTrue(dialog.getSELECTED_TYPE() >= 1 && dialog.getSELECTED_TYPE() <= 5);
    }

    @Test
    public void typeIsTheHighestFilledSlotAndRandomValuesFillThatMany() {
        // CheckType's four arguments stand for slots 2 to 5. All empty gives 1, a filled third
        // argument gives 4, and a filled fourth gives 5 whatever comes before it. CheckName with
        // value1 and value2 filled gives 2.
        assertEquals(1, TorteniaUtils.CheckType("", "", "", ""));
        assertEquals(4, TorteniaUtils.CheckType("", "", "x", ""));
        assertEquals(5, TorteniaUtils.CheckType("x", "", "", "y"));
        assertEquals(2, TorteniaUtils.CheckName(app, "n", "a", "b", "", "", ""));
        // getRandum returns five slots with the first n filled: none for 0, four for 4.
        assertArrayEquals(new String[5], TorteniaUtils.getRandum(0));
        String[] four = TorteniaUtils.getRandum(4);
        assertTrue(four[3] != null && four[4] == null);
        assertEquals(1, TorteniaUtils.getRandumNumber(1));
    }

    @Test
    public void storedNameIsRefusedWithAToast() {
        store("Alice", "a", "", "", "", "");
        // A stored name is refused with a toast; a name that is not stored passes.
        assertFalse(TorteniaUtils.CheckFakeDB(app, "Alice"));
        assertTrue(toast().length() > 0);
        assertTrue(TorteniaUtils.CheckFakeDB(app, "Bob"));
    }
}
