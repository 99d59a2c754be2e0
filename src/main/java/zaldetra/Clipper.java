/*
 * Runs a clipper effect from a power checkbox: checking it starts a looping sound and a repeating
 * vibration, unless the vibration checkbox is checked. Unchecking it releases the player and
 * cancels vibration. While power is on, each tap on the vibration checkbox posts a runnable that
 * cancels vibration, or restarts it if the sound player still exists. Back, pause and destroy also
 * stop both.
 */
package zaldetra;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

public class Clipper extends AppCompatActivity {
	CheckBox vibe_onoffh = null;
	Vibrator mVib = null;
	private MediaPlayer clippersound = null;
	static byte counter;
	static byte vibrationOff;
	private Handler mHandler;
	private Runnable vibrateRunnable;
	FrameLayout mBannerLayout;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.weapone_clipper);
	
		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		((KiddingApp)getApplication()).loadfullAd(this,
				
				 true);
		
		CheckBox vibe_onoffh = (CheckBox) findViewById(R.id.vibe_clipper);
		mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		CheckBox clipper_power = (CheckBox) findViewById(R.id.clipper_on);
		clipper_power.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				CheckBox power = (CheckBox) view;
				if (power.isChecked()) {
					// Set anew on every power-on, replacing the previous listener on the vibration
					// checkbox.
					vibe_onoffh.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							mHandler = new Handler();

							vibrateRunnable = new Runnable() {
								public void run() {
									if (vibe_onoffh.isChecked()) {
										mVib.cancel();

									} else if (clippersound != null) {
										long[] pattern = { 100, 5000 };
										// Run the vibrator immediately.
										mVib.vibrate(pattern, 0);

									}
								}
							};
							// The runnable need to call vibration.
							mHandler.postDelayed(vibrateRunnable, 0);
						}
					});
					// sound play.
					clippersound = MediaPlayer.create(Clipper.this,
							R.raw.clipper_bg);
					// Looping keeps the sound going until soundstop releases the player.
					clippersound.setLooping(true);
					clippersound.start();
					// Reads the box once at start: checked means no vibration.
					if (vibe_onoffh.isChecked()) {
						mVib.cancel();

					} else if (clippersound != null) {
						// 100 ms off then 5000 ms on, repeated from index 0 until cancelled.
						long[] pattern = { 100, 5000 };
						// Run the vibrator immediately.
						mVib.vibrate(pattern, 0);

					}
				} else {
					// sound stop
					soundstop();
					mVib.cancel();

				}
			}

		});
	}

	

	/**
	 * Nulls the field after release, so repeated calls do nothing and the vibration runnable sees
	 * the sound as stopped.
	 */
	public void soundstop() {
		if (clippersound != null) {

			clippersound.release();
			clippersound = null;
		}
	}

	@Override
	public void onBackPressed() {
		soundstop();

		mVib.cancel();

		finish();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		mVib.cancel();
		soundstop();
		findViewById(R.id.rootview).setBackground(null);
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		mVib.cancel();
		soundstop();
	}

	

	@Override
	protected void onResume() {

		super.onResume();

	}


}
