/*
 * Puts the typed name in the caller view. After DELAY_MS, the ring Runnable shows the
 * incoming-call panel and loops the ringtone until answer or decline hides the panel and releases
 * the player. ringtone holds the current player. soundstop releases it before each new ring, on
 * hang-up and on pause, and onPause also cancels a ring still waiting.
 */
package makecall;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Start shows, after a short delay, an incoming-call screen with the caller's name and the
 * ringtone; answer or decline stops it.
 */
public class main_MakeCall extends AppCompatActivity {
    static final int DELAY_MS = 3000;
    FrameLayout mBannerLayout;
    View mIncoming;
    Handler mHandler = new Handler();
    private MediaPlayer ringtone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makecall_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);
        // While this screen is shown, the volume keys change the ring stream.
        setVolumeControlStream(AudioManager.STREAM_RING);

        mIncoming = findViewById(R.id.makecall_incoming);
        final EditText name = findViewById(R.id.makecall_name);
        final TextView caller = findViewById(R.id.makecall_caller);
        findViewById(R.id.makecall_start_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (name.getText().length() == 0) {
                    Toast.makeText(main_MakeCall.this, R.string.makecall_putthename, Toast.LENGTH_SHORT).show();
                    return;
                }
                caller.setText(name.getText());
                // Each tap queues another ring. Two taps within the delay queue two runs, and the
                // second run's soundstop releases the first one's player before starting again.
                mHandler.postDelayed(ring, DELAY_MS);
            }
        });
        // Answer and decline share one listener, so both end the call the same way.
        View.OnClickListener hangUp = new View.OnClickListener() {
            public void onClick(View view) {
                mIncoming.setVisibility(View.GONE);
                soundstop();
            }
        };
        findViewById(R.id.makecall_answer_btn).setOnClickListener(hangUp);
        findViewById(R.id.makecall_decline_btn).setOnClickListener(hangUp);
    }

    Runnable ring = new Runnable() {
        public void run() {
            // Releases any ringtone left from an earlier run, so only one player exists at a time.
            soundstop();
            mIncoming.setVisibility(View.VISIBLE);
            ringtone = MediaPlayer.create(main_MakeCall.this, R.raw.makecall_ring);
            // Looping keeps the ringtone going until soundstop releases it.
            ringtone.setLooping(true);
            ringtone.start();
        }
    };

    public void soundstop() {
        if (ringtone != null) {
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeCallbacks drops every queued post of ring, not just the latest one.
        mHandler.removeCallbacks(ring);
        soundstop();
    }
}
