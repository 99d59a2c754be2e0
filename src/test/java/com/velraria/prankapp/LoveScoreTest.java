/*
 * Tests the love score feature. It covers the preset screen, which saves, edits and deletes name
 * pairs with fixed scores, and that screen's tabs. It also covers the test screen giving a preset
 * or random score, the same form inside BradeMexMakeScoreDialog, and the checks in BradeMexUtils.
 * Presets are written straight into BradeMexFakeDB where a test needs a known pair.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import brademex.BradeMexFakeDB;
import brademex.BradeMexFakeMain;
import brademex.BradeMexFakeTest;
import brademex.BradeMexMakeScoreDialog;
import brademex.BradeMexResult;
import brademex.BradeMexUtils;

public class LoveScoreTest extends Robo {

    /**
     * Fills both names and the score in any view holding the preset form and taps save. It serves
     * both the screen and the dialog.
     */
    private static void save(View form, String name, String name2, String value) {
        ((EditText) form.findViewById(R.id.findloverfake_name)).setText(name);
        ((EditText) form.findViewById(R.id.findloverfake_name2)).setText(name2);
        ((EditText) form.findViewById(R.id.findloverfake_value)).setText(value);
        form.findViewById(R.id.gosave).performClick();
    }

    /**
     * Stands in for a context menu item from a list. itemId picks the action, and the menu info
     * carries the row id with a null target view and position 0.
     */
    private static MenuItem rowMenu(int itemId, long rowId) {
        return new RoboMenuItem(itemId) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, rowId);
            }
        };
    }

    /**
     * Inserts a preset pair through the database class and closes it again.
     */
    private void store(String name, String name2, String value) {
        BradeMexFakeDB db = new BradeMexFakeDB(app);
        db.open();
        db.insertBradeMexFake(name, name2, value);
        db.close();
    }

    @Test
    public void presetListSavesChecksEditsAndDeletesPairs() {
        BradeMexFakeMain main = start(BradeMexFakeMain.class);
        ListAdapter list = main.getListView().getAdapter();
        View form = main.findViewById(R.id.findloverfakelayout);
        // An empty score is refused and 99 is saved. The same pair with 50 is then refused as
        // existing, leaving one row.
        save(form, "Tom", "Ann", "");
        assertEquals(string(R.string.brademex_fill_in_all), toast());
        save(form, "Tom", "Ann", "99");
        assertEquals(string(R.string.brademex_go_find_lover), toast());
        save(form, "Tom", "Ann", "50");
        assertEquals(string(R.string.brademex_pair_exists), toast());
        assertEquals(1, list.getCount());

        // Item 1 opens an edit dialog filled with the stored 99, and after 77 is confirmed and the
        // looper runs, the row reads 77. Item 2 deletes the row.
        assertTrue(main.onContextItemSelected(rowMenu(1, list.getItemId(0))));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText value = edit.findViewById(R.id.findloverfake_edit_value);
        assertEquals("99", value.getText().toString());
        value.setText("77");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Cursor row = (Cursor) list.getItem(0);
        assertEquals("77", row.getString(row.getColumnIndex("VALUE")));
        assertTrue(main.onContextItemSelected(rowMenu(2, list.getItemId(0))));
        assertEquals(0, list.getCount());
    }

    /**
     * Builds one character per panel, V when visible and - otherwise, in the order left, centre,
     * right, right2; "--VV" means both right panels show.
     */
    private static String panels(Activity screen) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.findloverfake_layoutleft, R.id.findloverfake_layoutcenter, R.id.findloverfake_layoutright, R.id.findloverfake_layoutright2})
            shown.append(screen.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
        return shown.toString();
    }

    @Test
    public void tabsShowTheirPanelsAndTheResultButtonOpensTheTest() {
        BradeMexFakeMain main = start(BradeMexFakeMain.class);
        assertEquals("V---", panels(main));
        click(main, R.id.findlovefakeBTN_fake);
        assertEquals("-V--", panels(main));
        click(main, R.id.findlovefakeBTN_fake2);
        assertEquals("--VV", panels(main));
        click(main, R.id.findlovefakeBTN_main);
        assertEquals("V---", panels(main));
        click(main, R.id.goresult);
        // The result button finishes the preset screen and opens the test screen.
        assertTrue(main.isFinishing());
        follow(BradeMexFakeTest.class);
    }

    @Test
    public void loveTestGivesTheStoredScoreOrARandomOne() {
        store("Tom", "Ann", "99");
        BradeMexFakeTest test = start(BradeMexFakeTest.class);
        type(test, R.id.findloverfake_bname, "Tom");
        // With only the first name filled, the test refuses with a toast and starts nothing.
        click(test, R.id.findloverrealresult_button);
        assertNull(next());
        assertTrue(toast().length() > 0);
        type(test, R.id.findloverfake_gname, "Ann");
        click(test, R.id.findloverrealresult_button);
        BradeMexResult result = follow(BradeMexResult.class);
        // The stored pair shows its preset as "99% match" beside both names.
        assertEquals("Tom Ann 99% match", text(result, R.id.findloverresult_bname) + " " + text(result, R.id.findloverresult_gname) + " " + text(result, R.id.findloverresult_score));
        type(test, R.id.findloverfake_gname, "Zoe");
        click(test, R.id.findloverrealresult_button);
        // An unknown pair gets a random score from 0 to 100 in the "score" extra.
        int score = Integer.parseInt(next().getStringExtra("score"));
        assertTrue(score >= 0 && score <= 100);
    }

    @Test
    public void makeScoreDialogSavesAPresetTheSameWay() {
        BradeMexMakeScoreDialog dialog = new BradeMexMakeScoreDialog(start(BradeMexFakeTest.class));
        dialog.show();
        View form = dialog.findViewById(R.id.findloverfakelayout);
        // The dialog's form saves once and refuses the same pair again, like the screen does.
        save(form, "Tom", "Ann", "80");
        assertEquals(string(R.string.brademex_go_find_lover), toast());
        save(form, "Tom", "Ann", "80");
        assertEquals(string(R.string.brademex_pair_exists), toast());
    }

    @Test
    public void checksRefuseAnEmptyFieldAndAStoredOrderedPair() {
        // Any empty field fails; all three filled pass.
        assertFalse(BradeMexUtils.CheckName(app, "", "Ann", "1"));
        assertFalse(BradeMexUtils.CheckName(app, "Tom", "", "1"));
        assertFalse(BradeMexUtils.CheckName(app, "Tom", "Ann", ""));
        assertTrue(BradeMexUtils.CheckName(app, "Tom", "Ann", "1"));
        store("Tom", "Ann", "99");
        assertFalse(BradeMexUtils.CheckFakeDB(app, "Tom", "Ann"));
        // The stored-pair check is ordered: the pair reversed is not found and passes.
        assertTrue(BradeMexUtils.CheckFakeDB(app, "Ann", "Tom"));
        // Three hundred random scores are sampled, and each must lie in 0 to 100.
        for (int i = 0; i < 300; i++) {
            int score = BradeMexUtils.GetRandomNumber();
            assertTrue(score >= 0 && score <= 100);
        }
    }
}
