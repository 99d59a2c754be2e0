/*
 * Runs a three-step countdown on a main-thread Handler, then shows the ghost view and plays the
 * scream once. The tick Runnable reposts itself each second while count is positive, so the
 * countdown's state lives in count and the Handler queue. Tapping the ghost hides it and releases
 * the player. onPause cancels any pending tick and releases the player too.
 */
package callghost;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * The call button counts down, then a ghost fills the screen with a scream; a tap closes it.
 */
public class main_CallGhost extends AppCompatActivity {
    FrameLayout mBannerLayout;
    TextView mCountdown;
    View mGhost;
    Handler mHandler = new Handler();
    private MediaPlayer scream = null;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callghost_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mCountdown = findViewById(R.id.callghost_countdown);
        mGhost = findViewById(R.id.callghost_ghost);
        findViewById(R.id.callghost_call_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Removing a pending tick first keeps repeated taps from running two countdowns
                // that would each lower count every second.
                mHandler.removeCallbacks(tick);
                count = 3;
                // The first run happens at once. It shows 3, 2 and 1 one second apart, and on the
                // fourth run count is 0, so the ghost appears about three seconds after the tap.
                tick.run();
            }
        });
        mGhost.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mGhost.setVisibility(View.GONE);
                soundstop();
            }
        });
    }

    Runnable tick = new Runnable() {
        public void run() {
            if (count > 0) {
                // Post-decrement shows the current value, then lowers it for the next run.
                mCountdown.setText(String.valueOf(count--));
                mHandler.postDelayed(this, 1000);
                return;
            }
            mCountdown.setText("");
            mGhost.setVisibility(View.VISIBLE);
            scream = MediaPlayer.create(main_CallGhost.this, R.raw.callghost_scream);
            scream.start();
        }
    };

    public void soundstop() {
        if (scream != null) {
            // Releasing frees the player. Setting the field to null makes a second call do
            // nothing, so both the ghost tap and onPause can call this.
            scream.release();
            scream = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a running countdown would go on after the screen is left and then show the
        // ghost and play the sound.
        mHandler.removeCallbacks(tick);
        soundstop();
    }
}
