/*
 * Runs a horse race for the number of horses in the "count" extra, which defaults to 2. onCreate
 * adds one horizontal progress bar per horse to the track and posts the race runnable after 100
 * ms. Every 100 ms the runnable advances each unfinished bar by a random 0 to 5 and records the
 * horses that cross FINISH, then posts itself again until all are placed. It then lists the ranks,
 * and onDestroy drops any pending post so the runnable stops with the screen.
 */
package solberen;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * A race of the "count" horses: every tick each running horse moves on by a random step, and
 * once all have finished the finishing order is shown.
 */
public class HorseGameActivity extends AppCompatActivity {
    static final int FINISH = 100;
    ProgressBar[] horses;
    /**
     * Holds 1-based horse numbers in finishing order; a horse is added only on the tick it first
     * reaches FINISH, so it is never added twice.
     */
    ArrayList<Integer> finishOrder = new ArrayList<>();
    Random random = new Random();
    Handler mHandler = new Handler();
    TextView TEXT_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takeluckgame_race);

        LinearLayout track = findViewById(R.id.horse_track);
        TEXT_result = findViewById(R.id.horse_result);
        horses = new ProgressBar[getIntent().getIntExtra("count", 2)];
        for (int i = 0; i < horses.length; i++) {
            horses[i] = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            horses[i].setMax(FINISH);
            track.addView(horses[i], LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        mHandler.postDelayed(race, 100);
    }

    Runnable race = new Runnable() {
        @Override
        public void run() {
            // Bars are scanned by index, so when two cross in the same tick the lower number ranks
            // first. A bar at 97 that draws 4 is clamped by the bar to 100 and placed. With steps
            // of at most 5, a horse needs at least 20 ticks, about 2 s.
            for (int i = 0; i < horses.length; i++) {
                if (horses[i].getProgress() < FINISH) {
                    horses[i].incrementProgressBy(random.nextInt(6));
                    if (horses[i].getProgress() >= FINISH)
                        finishOrder.add(i + 1);
                }
            }
            // Only a full finish list stops the reposting; with a count of 0 the result is shown
            // at once and is empty.
            if (finishOrder.size() < horses.length) {
                mHandler.postDelayed(this, 100);
                return;
            }
            StringBuilder order = new StringBuilder();
            for (int rank = 0; rank < finishOrder.size(); rank++)
                order.append(getString(R.string.solberen_horse_rank, rank + 1, finishOrder.get(rank))).append('\n');
            // Trimming drops the newline left after the last rank.
            TEXT_result.setText(order.toString().trim());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(race);
    }
}
