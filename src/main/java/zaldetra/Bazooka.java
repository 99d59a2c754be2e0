/*
 * Plays a bazooka sound when the phone is shaken hard. The accelerometer listener, registered in
 * onStart and removed in onStop, compares the summed axis values with those of the last accepted
 * sample at least 140 ms earlier. Above a speed of 800 it vibrates for half a second, unless the
 * checkbox turned vibration off, and then plays the sound. soundReady allows one sound at a time:
 * PPAudio clears it, and the completion listener or soundstop sets it again. Pause, Back and
 * destroy release the player and cancel vibration.
 */
package zaldetra;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

public class  Bazooka extends AppCompatActivity implements SensorEventListener {
	CheckBox vibe_onoffs = null; 
	Vibrator mVib;
	private SensorManager sensorManager;
	private Sensor accelerormeterSensor;
	private static final int DATA_X = SensorManager.DATA_X;
	private static final int DATA_Y = SensorManager.DATA_Y;
	private static final int DATA_Z = SensorManager.DATA_Z;
	FrameLayout mBannerLayout;
	/**
	 * 1 lets a strong shake start vibration and sound; while it is 0, a strong shake only triggers
	 * the short sleep.
	 */
	byte soundReady = 1; 
	
	InterstitialAd mInterstitialAd;
	private float x;
	private float y;
	private float z;

	private long lastTime;
	private float speed;
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Static, so the checkbox choice is shared by every Bazooka instance and keeps its value after
	 * the activity is recreated; onCreate sets the checkbox from it.
	 */
	static byte vibrationOff;
	private MediaPlayer slapsnd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weapone_bazooka);
	
		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerormeterSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		CheckBox vibe_onoffs = (CheckBox) findViewById(R.id.vibe_bazooka);
		// A checked box means vibration is off, matching vibrationOff == 1.
		vibe_onoffs.setChecked(vibrationOff == 1);
		vibe_onoffs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (vibe_onoffs.isChecked()) {

					vibrationOff = 1;
					

				} else {
					vibrationOff = 0;
				

				}
			}
		});

		
		 ((KiddingApp)getApplication()).loadfullAd(this,
				 true);
	}

	@Override
	public void onStart() {

		super.onStart();
		// getDefaultSensor returns null when there is no accelerometer; then nothing is registered
		// and shaking has no effect.
		if (accelerormeterSensor != null) {
			sensorManager.registerListener(this, accelerormeterSensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}


	@Override
	public void onStop() {

		super.onStop();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	 public void onSensorChanged(SensorEvent sensorEvent) {
	        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	            long curTime = System.currentTimeMillis();
	            // lastTime starts at 0, so the first event gives a huge diffTime and a speed near
	            // zero, and only sets the baseline.
	            long diffTime = (curTime - lastTime);

	            x = sensorEvent.values[DATA_X];
	            y = sensorEvent.values[DATA_Y];
	            z = sensorEvent.values[DATA_Z];

	            // Change of x+y+z per millisecond, scaled by 10000: a change of 12 over 150 ms
	            // gives 12 / 150 * 10000 = 800, just not above the threshold, while 12.1 would
	            // trigger. The division is in float, and speed is only tested when diffTime
	            // exceeds 140.
	            speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;

	          
	            // Events under 140 ms after the last accepted one update neither lastTime nor the
	            // stored values, so each comparison spans at least 140 ms.
	            if (diffTime > 140) {

	                lastTime = curTime;
	                if (speed > 800) {
	                    if (soundReady == 1) {
	            		    if (vibrationOff == 0)
	                        mVib.vibrate(500);
	                        
	                        PPAudio();

	                    }
	                    try {
	                        Thread.sleep(10);
	                    } catch (InterruptedException e) {

	                    }

	                   
	                }

	                // The baseline moves only on accepted samples, whether or not they triggered a
	                // sound.
	                lastX = sensorEvent.values[DATA_X];
	                lastY = sensorEvent.values[DATA_Y];
	                lastZ = sensorEvent.values[DATA_Z];
	            }
	        }

	    }


	

	// sound play
	private void PPAudio() {
		// sound off
		soundReady = 0;
		// sound play start
		slapsnd = MediaPlayer.create(this, R.raw.bazooka);
		// The player is kept in slapsnd so soundstop can release it if playback is cut short.
		slapsnd.start();
		slapsnd.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				// soundReady on
				soundReady = 1;
			}
		});
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	public void soundstop() {
		// slap sound stop
		if (slapsnd != null) {

			slapsnd.release();
			slapsnd = null;
		}
		// a released player never completes, so allow playing again
		soundReady = 1;

	}

	@Override
	public void onBackPressed() {

		soundstop();
		// Sound and vibration are stopped before finish so neither outlives the screen.
		mVib.cancel();
		finish();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		mVib.cancel();
		soundstop();
		// Clears the root view's background drawable before asking for garbage collection.
		findViewById(R.id.rootview).setBackground(null);
		System.gc();
	}

	@Override
	public void onPause() {
		// The sensor stays registered until onStop; cancelling here ends anything already playing
		// or vibrating.
		super.onPause();
		mVib.cancel();
		soundstop();

	}

	

	@Override
	protected void onResume() {

		super.onResume();

	}

}
