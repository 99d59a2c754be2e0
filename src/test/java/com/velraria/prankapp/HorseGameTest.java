/*
 * Drives the horse menu and a race. The start button appears only after the rank layout is tapped,
 * and counts outside 2 to 9 toast and start nothing. A five-horse race then places each horse
 * exactly once.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import java.util.TreeSet;

import org.junit.Test;

import solberen.HorseGameActivity;
import solberen.main_HorseGame;

public class HorseGameTest extends Robo {

    @Test
    public void twoToNineHorsesRaceUntilEachIsPlacedOnceAndOtherCountsToast() {
        main_HorseGame game = start(main_HorseGame.class);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.start_btn).getVisibility());
        click(game, R.id.horse_rank_layout);
        assertEquals(View.VISIBLE, game.findViewById(R.id.start_btn).getVisibility());
        click(game, R.id.start_btn);
        assertNull(next());
        assertEquals(string(R.string.solberen_horse_horse_is_from_2_to_9), toast());
        // Start is still refused after nine taps, so they carry the count past 9; five taps back
        // land on 5.
        for (int i = 0; i < 9; i++)
            click(game, R.id.plus_horse_btn);
        click(game, R.id.start_btn);
        assertNull(next());
        for (int i = 0; i < 5; i++)
            click(game, R.id.minus_horse_btn);
        assertEquals("5", text(game, R.id.count_text));
        click(game, R.id.start_btn);
        Intent race = next();
        assertEquals(5, race.getIntExtra("count", 0));

        HorseGameActivity horses = start(HorseGameActivity.class, race);
        // Sixty simulated seconds give the race 600 ticks of 100 ms.
        idle(60000);
        TreeSet<Integer> placed = new TreeSet<>();
        String[] order = text(horses, R.id.horse_result).split("\n");
        for (String line : order)
            placed.add(Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1)));
        assertEquals(5, order.length);
        assertEquals("[1, 2, 3, 4, 5]", placed.toString());
    }
}
