/*
 * Tests the true-or-false screens. main_EvsaNia opens EvsaNia. There, two taps finish the screen
 * and start an activity whose "TrueOrFalse" extra is 1 when the left button was tapped first and 2
 * when the right was. EvsaNiaResult then shows the text for that outcome.
 */
package com.velraria.prankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import evsania.EvsaNia;
import evsania.EvsaNiaResult;
import evsania.main_EvsaNia;

public class TrueFalseTest extends Robo {

    /**
     * Starts a new EvsaNia each time. The first tap starts a "recording" with its progress shown,
     * the second tap ends the screen, and the intent it started is returned.
     */
    private Intent twoTaps(int first, int second) {
        EvsaNia screen = start(EvsaNia.class);
        click(screen, first);
        assertEquals(string(R.string.evsania_stop_recording), text(screen, R.id.evsania_button_view));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ProgressLayout).getVisibility());
        click(screen, second);
        assertTrue(screen.isFinishing());
        return next();
    }

    @Test
    public void firstTapPicksTheOutcomeAndTheResultShowsItsText() throws Exception {
        click(start(main_EvsaNia.class), R.id.EvsaNia_Main_Layout);
        follow(EvsaNia.class);
        assertEquals(1, twoTaps(R.id.evsania_leftbtn, R.id.evsania_rightbtn).getIntExtra("TrueOrFalse", -1));
        Intent toResult = twoTaps(R.id.evsania_rightbtn, R.id.evsania_leftbtn);
        assertEquals(2, toResult.getIntExtra("TrueOrFalse", -1));

        EvsaNiaResult result = start(EvsaNiaResult.class, toResult);
        // The result screen fills in its text later, so the test polls it, for 15 s at most.
        waitFor(() -> text(result, R.id.evsania_loading).length() > 0);
        assertEquals(string(R.string.evsania_result_desc_1), text(result, R.id.evsania_loading));
        waitFor(() -> result.findViewById(R.id.EvsaNia_Result_Layout) != null);
        assertEquals(View.INVISIBLE, result.findViewById(R.id.evsania_resultTextView_true).getVisibility());
        // Outcome 2 shows the false text and hides the true one.
        assertEquals(View.VISIBLE, result.findViewById(R.id.evsania_resultTextView_false).getVisibility());
    }
}
