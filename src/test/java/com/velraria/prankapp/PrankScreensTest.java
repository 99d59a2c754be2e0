/*
 * Robolectric tests that open each prank screen from the main menu, drive it with clicks and typed
 * text, and check its views, toasts, notifications, started intents and sound. Timed behaviour is
 * checked by moving the main looper forward with idle, so delays pass without real waiting. The
 * players list from Robo holds every MediaPlayer made during the test in creation order, so
 * players.get(0) is the first sound a screen started.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import beforelife.BeforeLife_Main;
import breakphone.main_BreakPhone;
import callghost.main_CallGhost;
import combineghost.ComebineGhostMain;
import fakekakao.main_FakeKakao;
import magiceye.MagicEye_Main;
import makecall.main_MakeCall;
import makesound.main_MakeSound;
import search_keyword.KeywordEditDialog;
import show_insect.main_ShowInsect;

public class PrankScreensTest extends Robo {

    /**
     * The id must be in the screen's layout; a null view fails here with an exception rather than
     * an assertion.
     */
    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * ShadowMediaPlayer reports END only after release(), so this checks that the player was
     * released, not just paused.
     */
    private void assertStopped(int player) {
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(player)).getState());
    }

    @Test
    public void magicEyeButtonRevealsTheAnswer() {
        // openFromMenu taps adapter position item + item / 5, so item 1 is position 1.
        MagicEye_Main screen = openFromMenu(1, MagicEye_Main.class);
        // The answer starts hidden and appears only after the button is pressed.
        assertEquals(View.INVISIBLE, visibility(screen, R.id.magiceye_answer));
        click(screen, R.id.magiceye_answer_btn);
        assertEquals(View.VISIBLE, visibility(screen, R.id.magiceye_answer));
    }

    @Test
    public void makeSoundPlaysEachButtonsSoundAndASecondTapStopsIt() {
        main_MakeSound screen = openFromMenu(2, main_MakeSound.class);
        click(screen, R.id.makesound_btn1);
        assertTrue(players.get(0).isPlaying());
        // A second tap on the same button releases the player it started.
        click(screen, R.id.makesound_btn1);
        assertStopped(0);
        // A third tap makes a new player (index 1); tapping another button then releases it and
        // starts player 2, so a new sound ends the one playing.
        click(screen, R.id.makesound_btn1);
        click(screen, R.id.makesound_btn3);
        assertStopped(1);
        assertTrue(players.get(2).isPlaying());
    }

    /**
     * Reads the notifications held by the shadow NotificationManager.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void fakeChatPostsTheMessageAsANotificationAfterItsDelay() {
        main_FakeKakao screen = openFromMenu(3, main_FakeKakao.class);
        // With both fields empty, sending only shows a toast.
        click(screen, R.id.fakekakao_send_btn);
        assertEquals(string(R.string.fakekakao_fill_in), toast());
        type(screen, R.id.fakekakao_sender, "Mom");
        type(screen, R.id.fakekakao_message, "Come home");
        click(screen, R.id.fakekakao_send_btn);
        // Nothing is posted right after the tap; the notification waits for a delay shorter than 3
        // s.
        assertEquals(0, notifications().size());
        idle(3000);
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals("KiddingApp", posted.get(0).getChannelId());
        // Title and text are joined with ": " so one comparison checks both.
        assertEquals("Mom: Come home", posted.get(0).extras.getString(Notification.EXTRA_TITLE) + ": " + posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void ghostPictureLaysTheGhostOverThePickedPhotoAndSharesIt() {
        ComebineGhostMain screen = openFromMenu(4, ComebineGhostMain.class);
        click(screen, R.id.combineghost_pick_btn);
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 20 x 20 PNG is encoded in memory so the screen can decode the picked photo.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://photos/1");
        // Registering the bytes under the content Uri lets the screen open the photo through its
        // content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery's answer to the pick request, as if the user had picked the photo.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertNotNull(((ImageView) screen.findViewById(R.id.combineghost_photo)).getDrawable());
        assertEquals(View.VISIBLE, visibility(screen, R.id.combineghost_ghost));
        click(screen, R.id.combineghost_share_btn);
        // Sharing starts a chooser, and Intent.createChooser keeps the real send intent in
        // EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void breakPhoneTapCracksTheScreenAndVibrates() {
        // Item 6 maps to position 6 + 6 / 5 = 7.
        main_BreakPhone screen = openFromMenu(6, main_BreakPhone.class);
        click(screen, R.id.rootview);
        assertEquals(View.VISIBLE, visibility(screen, R.id.breakphone_crack));
        // The tap asks the vibrator for a single 300 ms buzz.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void callGhostCountsDownThenScreamsUntilTapped() {
        // Item 7 maps to position 8.
        main_CallGhost screen = openFromMenu(7, main_CallGhost.class);
        click(screen, R.id.callghost_call_btn);
        assertEquals("3", text(screen, R.id.callghost_countdown));
        // Two seconds in, the countdown is still running and the ghost stays gone.
        idle(2000);
        assertEquals(View.GONE, visibility(screen, R.id.callghost_ghost));
        // At 3.1 s in total, the ghost has appeared and its scream has started.
        idle(1100);
        assertEquals(View.VISIBLE, visibility(screen, R.id.callghost_ghost));
        assertTrue(players.get(0).isPlaying());
        click(screen, R.id.callghost_ghost);
        assertEquals(View.GONE, visibility(screen, R.id.callghost_ghost));
        assertStopped(0);
    }

    @Test
    public void insectCrawlsUntilATapSquashesIt() {
        // Item 8 maps to position 9.
        main_ShowInsect screen = openFromMenu(8, main_ShowInsect.class);
        ImageView insect = screen.findViewById(R.id.show_insect_insect);
        idle(1000);
        // After a second of looper time, the insect has moved right from where it started.
        float x = insect.getTranslationX();
        assertTrue(x > 0);
        insect.performClick();
        idle(1000);
        // A second after the tap, its position has not changed at all (delta 0), so the crawl
        // stopped.
        assertEquals(x, insect.getTranslationX(), 0);
        assertEquals(R.drawable.insect_squashed, shadowOf(insect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void makeCallRingsWithTheNameAfterItsDelayUntilDeclined() {
        // Item 9 maps to position 10; an empty name gets a toast, not a call.
        main_MakeCall screen = openFromMenu(9, main_MakeCall.class);
        click(screen, R.id.makecall_start_btn);
        assertEquals(string(R.string.makecall_putthename), toast());
        type(screen, R.id.makecall_name, "Dad");
        click(screen, R.id.makecall_start_btn);
        idle(3000);
        assertEquals(View.VISIBLE, visibility(screen, R.id.makecall_incoming));
        assertEquals("Dad", text(screen, R.id.makecall_caller));
        // The ringtone loops until the call is declined.
        assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());
        click(screen, R.id.makecall_decline_btn);
        assertEquals(View.GONE, visibility(screen, R.id.makecall_incoming));
        assertStopped(0);
    }

    @Test
    public void searchBoxSuggestsTheKeywordsThatTheEditDialogSaves() {
        // Item 10 maps to position 12.
        KeywordEditDialog.main screen = openFromMenu(10, KeywordEditDialog.main.class);
        ListView list = screen.findViewById(R.id.search_keyword_list);
        // Typing a name lists one suggestion per keyword, each of them the name followed by the
        // keyword, as in "Tom is a genius".
        type(screen, R.id.search_keyword_box, "Tom");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Tom is a genius", list.getAdapter().getItem(0));
        click(screen, R.id.search_keyword_edit_btn);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.search_keyword_edit_text)).setText("is cool\nsings");
        edit.findViewById(R.id.search_keyword_save_btn).performClick();
        // Runs work the save posted to the main looper before the list is read.
        idle(0);
        assertEquals("Tom is cool", list.getAdapter().getItem(0));
        // The saved keywords replace the old ones: two lines give two suggestions.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void beforeLifeShowsAPastLifeFromTheListForTheName() {
        // Item 11 maps to position 13; the screen will not answer without a name.
        BeforeLife_Main screen = openFromMenu(11, BeforeLife_Main.class);
        click(screen, R.id.beforelife_btn);
        assertEquals(string(R.string.beforelife_putthename), toast());
        type(screen, R.id.beforelife_name, "Ann");
        click(screen, R.id.beforelife_btn);
        String result = text(screen, R.id.beforelife_result);
        // Removes the 8-character prefix "Ann was " and the 16-character suffix " in a past
        // life.", so "Ann was a king in a past life." leaves "a king".
        String life = result.substring("Ann was ".length(), result.length() - " in a past life.".length());
        // The full result is the failure message, so a mismatch shows what was displayed.
        assertTrue(result, Arrays.asList(app.getResources().getStringArray(R.array.beforelife_lives)).contains(life));
    }
}
