/*
 * Runs a chainsaw effect from a power checkbox: checking it plays a start-up sound, and when that
 * finishes a second sound loops with a repeating vibration, unless the vibration checkbox is
 * checked. The vibration checkbox gets its listener only after the start-up sound ends. From then
 * on, each tap on it posts a runnable that cancels vibration or restarts it while the loop plays.
 * Unchecking power, Back, pause and destroy release both players and cancel vibration.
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

public class Chainsaw extends AppCompatActivity {
	CheckBox vibe_onoffh = null;
	Vibrator mVib = null;
	private MediaPlayer chainsound_first = null;
	private MediaPlayer chainsound_second = null;
	static byte counter;
	static byte vibrationOff;
	private Handler mHandler;
	private Runnable vibrateRunnable;
	FrameLayout mBannerLayout;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weapone_chainsaw);
		
		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Local checkbox captured by the listeners below; a checked box means vibration is off.
		CheckBox vibe_onoffh = (CheckBox) findViewById(R.id.vibe_chainsaw);
		mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		CheckBox chainsaw_power = (CheckBox) findViewById(R.id.chainsaw_on);
		
		 ((KiddingApp)getApplication()).loadfullAd(this,
				 true);	
		
		chainsaw_power.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The clicked view is the power checkbox itself, so its checked state is the new
				// power state.
				CheckBox power = (CheckBox) view;
				if (power.isChecked()) {
					chainsound_first = MediaPlayer.create(Chainsaw.this,
							R.raw.chainsaw1);
					chainsound_first.start();
					chainsound_first
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									// Attached only once the start-up sound ends, so earlier taps
									// just change the box, and the check after the loop starts
									// reads that state.
									vibe_onoffh
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													mHandler = new Handler();
													vibrateRunnable = new Runnable() {
														public void run() {
															if (vibe_onoffh
																	.isChecked()) {
																mVib.cancel();
															} else if (chainsound_second != null) {
																long[] pattern = {
																		100,
																		5000 };
																// Run the
																// vibrator
																// immediately.
																mVib.vibrate(
																		pattern,
																		0);
															}
														}
													};
													// The runnable need to
													// call vibration.
													mHandler.postDelayed(
															vibrateRunnable, 0);
												}
											});

									// The start-up player is released as soon as it finishes,
									// before the loop player is created.
									mp.release();
									// sound file ready
									chainsound_second = MediaPlayer.create(
											Chainsaw.this, R.raw.chainsaw2);
									// loop player setting
									chainsound_second.setLooping(true);
									// player start.
									chainsound_second.start();

									if (vibe_onoffh.isChecked()) {
										mVib.cancel();

									} else if (chainsound_second != null) {
										// Pattern of 100 ms off then 5000 ms on, repeated from
										// index 0 until cancelled, so the vibration pauses briefly
										// every five seconds.
										long[] pattern = { 100, 5000 };
										// Run the vibrator immediately.
										mVib.vibrate(pattern, 0);

									}

								}
							});

				} else {
					soundstop();

					mVib.cancel();

				}
			}
		});
	}

	/**
	 * Releases whichever players exist and nulls them, so calling it twice, or before any
	 * playback, does nothing more.
	 */
	public void soundstop() {
		if (chainsound_first != null) {

			chainsound_first.release();
			chainsound_first = null;
		}
		if (chainsound_second != null) {

			chainsound_second.release();
			chainsound_second = null;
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
		// Leaving the screen stops sound and vibration; the power checkbox state is not changed
		// here.
		super.onPause();
		mVib.cancel();
		soundstop();

	}

	

	@Override
	protected void onResume() {

		super.onResume();

	}
	

}
