/*
 * Tests the weapon screens opened from main_Machine. The bazooka fires on a shake from the
 * accelerometer, the chainsaw plays a start clip and then a looping one, and the clipper loops one
 * sound. Each weapon vibrates unless its checkbox turns vibration off. Checks go through the
 * shadow vibrator and the players list.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.lang.Thread.sleep;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

import zaldetra.Bazooka;
import zaldetra.Chainsaw;
import zaldetra.Clipper;
import zaldetra.main_Machine;

public class WeaponsTest extends Robo {

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Builds an accelerometer reading with x as given, y at 0 and z at 9.8, so only x changes
     * between readings.
     */
    private static SensorEvent reading(float x) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, 0, 9.8f}).build();
    }

    @Test
    public void bazookaFiresOnAShakeAndVibratesUnlessItsBoxIsChecked() throws InterruptedException {
        click(openFromMenu(0, main_Machine.class), R.id.weapone_bazooka_btn);
        Bazooka bazooka = follow(Bazooka.class);
        bazooka.onSensorChanged(reading(0));
        // Readings are spaced with real sleeps, so the 200 ms gaps pass in wall-clock time.
        sleep(200);
        bazooka.onSensorChanged(reading(1));
        // Going from 0 to 1 is too slow to count, and 300 follows at once, inside the 140 ms
        // window, so neither fires.
        bazooka.onSensorChanged(reading(300));
        assertEquals("a slow move or one within 140 ms is no shake", 0, players.size());
        sleep(200);
        // After another 200 ms, a reading of 300 fires: one sound and a 500 ms buzz.
        bazooka.onSensorChanged(reading(300));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(500, vibrator().getMilliseconds());

        idle(1000);
        // The first tap checks the box. Cancelling the earlier buzz means that only a new vibrate
        // call could make isVibrating true.
        click(bazooka, R.id.vibe_bazooka);
        ((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        sleep(200);
        // A jump from 300 back to 0 after 200 ms also counts as a shake.
        bazooka.onSensorChanged(reading(0));
        // Unchecks the box again after the shot; the asserts that follow still see the shot's
        // effects.
        click(bazooka, R.id.vibe_bazooka);
        assertEquals(2, players.size());
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void chainsawPlaysItsStartClipThenLoopsTheSecondWithVibrationUntilPowerOff() {
        click(start(main_Machine.class), R.id.weapone_chainsaw_btn);
        Chainsaw saw = follow(Chainsaw.class);
        click(saw, R.id.chainsaw_on);
        assertTrue(players.get(0).isPlaying());
        // Half a second later, the start clip has given way to a second player that loops.
        idle(500);
        assertTrue(players.get(1).isPlaying() && players.get(1).isLooping());
        // Android patterns alternate off and on times: wait 100 ms, then vibrate for 5000 ms.
        assertArrayEquals(new long[]{100, 5000}, vibrator().getPattern());
        // A second press powers off: the vibration is cancelled and the looping player released.
        click(saw, R.id.chainsaw_on);
        assertTrue(vibrator().isCancelled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void clipperLoopsWhilePoweredAndItsBoxStopsTheVibration() {
        click(start(main_Machine.class), R.id.weapone_clipper_btn);
        Clipper clipper = follow(Clipper.class);
        click(clipper, R.id.clipper_on);
        assertTrue(players.get(0).isPlaying() && players.get(0).isLooping());
        assertTrue(vibrator().isVibrating());
        click(clipper, R.id.vibe_clipper);
        // Runs any work the checkbox posted before the vibrator is checked.
        idle(0);
        assertTrue(vibrator().isCancelled());
        // Powering off releases the looping player.
        click(clipper, R.id.clipper_on);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
