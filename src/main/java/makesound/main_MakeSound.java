/*
 * Pairs three buttons with three raw sounds by index, and playing holds the index of the current
 * sound, or -1 for none. Each tap stops any sound. If the tapped index differs from playing, that
 * sound starts, so tapping the playing button turns it off.
 */
package makesound;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Each button plays its prank sound; a second tap on the playing button stops it.
 */
public class main_MakeSound extends AppCompatActivity implements View.OnClickListener {
    /**
     * BUTTONS[i] plays SOUNDS[i], so both arrays must keep the same order and length.
     */
    private static final int[] BUTTONS = {R.id.makesound_btn1, R.id.makesound_btn2, R.id.makesound_btn3};
    private static final int[] SOUNDS = {R.raw.makesound_1, R.raw.makesound_2, R.raw.makesound_3};
    FrameLayout mBannerLayout;
    private MediaPlayer player = null;
    private int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makesound_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        for (int id : BUTTONS)
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays -1 only for a view not in BUTTONS, and only the listed buttons get this listener.
        int tapped = -1;
        for (int i = 0; i < BUTTONS.length; i++)
            if (BUTTONS[i] == view.getId())
                tapped = i;
        // Must be read before soundstop, because soundstop resets playing to -1.
        boolean again = tapped == playing;
        soundstop();
        if (!again) {
            player = MediaPlayer.create(this, SOUNDS[tapped]);
            player.start();
            playing = tapped;
        }
    }

    public void soundstop() {
        if (player != null) {
            player.release();
            player = null;
        }
        // playing is reset even when no player exists, so the state always returns to none.
        playing = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        soundstop();
    }
}
