/*
 * Start screen for a horse game: the player picks how many horses run and launches
 * HorseGameActivity with that number. The controls stay hidden until the background is tapped, and
 * that tap also swaps in the main background image. The plus and minus buttons change count by one
 * with no limits. Only the start button checks the range, accepting 2 to 9.
 */
package solberen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.R;

public class main_HorseGame extends AppCompatActivity {
    ImageView BTN_plus, BTN_minus;
    Button BTN_start;
    TextView TEXT_count;
    RelativeLayout horse_rank_layout;
    /**
     * Starts at 1, below the accepted range, so at least one press of plus is needed before start
     * succeeds.
     */
    int count = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takeluckgame_main);

        BTN_plus = findViewById(R.id.plus_horse_btn);
        BTN_minus = findViewById(R.id.minus_horse_btn);
        BTN_start = findViewById(R.id.start_btn);
        TEXT_count = findViewById(R.id.count_text);
        horse_rank_layout = findViewById(R.id.horse_rank_layout);

        // Hidden until the first tap on horse_rank_layout makes them visible.
        BTN_plus.setVisibility(View.INVISIBLE);
        BTN_minus.setVisibility(View.INVISIBLE);
        BTN_start.setVisibility(View.INVISIBLE);
        TEXT_count.setVisibility(View.INVISIBLE);

        horse_rank_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                horse_rank_layout.setBackgroundResource(R.drawable.takeluck_main);
                BTN_plus.setVisibility(View.VISIBLE);
                BTN_minus.setVisibility(View.VISIBLE);
                BTN_start.setVisibility(View.VISIBLE);
                TEXT_count.setVisibility(View.VISIBLE);
            }
        });

        BTN_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds are checked here. Count can go below 1 or past 9, and the start check
                // rejects those values.
                count++;
                TEXT_count.setText(count+"");
            }
        });
        BTN_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count--;
                TEXT_count.setText(count+"");
            }
        });
        BTN_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bounds are exclusive: counts 2 through 9 pass, while 1 or 10 shows the
                // toast.
                if(count>1 && count<10) {
                    Intent intent = new Intent(main_HorseGame.this, HorseGameActivity.class);
                    // Sent as an int extra under the key count.
                    intent.putExtra("count", count);
                    Log.i("HR", "in MainActivity count : " + count);
                    startActivity(intent);
                } else {
                    Toast.makeText(main_HorseGame.this, R.string.solberen_horse_horse_is_from_2_to_9, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the background drops the view's reference to its drawable before garbage
        // collection is requested.
        findViewById(R.id.horse_rank_layout).setBackground(null);
        System.gc();
    }
}
