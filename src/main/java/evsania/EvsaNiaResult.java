/*
 * Shows a timed loading sequence: a background task steps a loading text through seven phrases one
 * second apart, then swaps in the result layout. The result layout shows either the true or the
 * false text, according to the TrueOrFalse extra that EvsaNia sends. Banner and full-screen ads
 * are loaded on both layouts. The task starts in onCreate and is cancelled in onDestroy, after
 * which it no longer switches layouts.
 */
package evsania;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;
import com.velraria.prankapp.StrokeTextView;

public class EvsaNiaResult extends AppCompatActivity {

	/**
	 * Exists only in the loading layout; onProgressUpdate writes to it on the UI thread.
	 */
	TextView LoadingText;

	int Status;
	StrokeTextView mResultText_true=null;
	StrokeTextView mResultText_false=null;
	FrameLayout mBannerLayout;
	public Context mContext;
	InterstitialAd mInterstitialAd;
	/**
	 * Kept as a field so onDestroy can cancel the same task that onCreate started.
	 */
	LoadingtTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.evsania_loading);

		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		mContext = this;
		LoadingText=(TextView) findViewById(R.id.evsania_loading);
		task = new LoadingtTask();
		 task.execute();

		
		

	}
	
	public void onDestroy() {
    	super.onDestroy();
		// Cancelled, the task stops its loop and never sets the result layout on this screen.
		task.cancel(true);
		// The result root exists only once the result layout has replaced the loading one.
		View v = findViewById(R.id.EvsaNia_Result_Layout);
		if (v != null) v.setBackground(null);
		System.gc();
    }
	
	@Override
	protected void onResume() {
		
		super.onResume();
	

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	
	
	class LoadingtTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
		
			int i=1;
			// Publishes 1 through 7, one per second, and returns 8, unless cancelled. An interrupt
			// skips the increment, so the same step is published and slept again.
			while(i!=8 && !isCancelled())
			{
				try {
					publishProgress(i);
					Thread.sleep(1000);
				
					Log.i("Test",i+""); 
					i++;
				   
				
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}


			// The returned 8 reaches onPostExecute but is not read there.
			return i;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		
	
			// values[0] is the step from doInBackground: steps 1 to 7 show phrases 1, 2, 3, 2, 1,
			// 2, 3, and any other value leaves the text as it is.
			switch(values[0])
			{
			case 1:
				LoadingText.setText(R.string.evsania_result_desc_1);
				break;
			case 2:
				LoadingText.setText(R.string.evsania_result_desc_2);
				break;
			case 3:
				LoadingText.setText(R.string.evsania_result_desc_3);
				break;
			case 4:
				LoadingText.setText(R.string.evsania_result_desc_2);
				break;
			case 5:
				LoadingText.setText(R.string.evsania_result_desc_1);
				break;
			case 6:
				LoadingText.setText(R.string.evsania_result_desc_2);
				break;
			case 7:
				LoadingText.setText(R.string.evsania_result_desc_3);
				break;
			}
			
			
		}



	

		@Override
		protected void onPostExecute(Integer result) {
		
			// Runs on the UI thread once the loop ends without cancellation; after this call the
			// loading views, LoadingText included, are off screen, so the banner container must be
			// looked up again in the new layout.
			EvsaNiaResult.this.setContentView(R.layout.evsania_result);
			
			mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
			((KiddingApp)getApplication()).loadAd(mBannerLayout);
			
			
			((KiddingApp)getApplication()).loadfullAd(EvsaNiaResult.this, false);
			
			mResultText_true=(StrokeTextView) findViewById(R.id.evsania_resultTextView_true);
			mResultText_false=(StrokeTextView) findViewById(R.id.evsania_resultTextView_false);
			
			// Both start hidden, so a missing or unknown extra shows neither text.
			mResultText_true.setVisibility(View.INVISIBLE);
			mResultText_false.setVisibility(View.INVISIBLE);
			
			((KiddingApp)getApplication()).loadfullAd(EvsaNiaResult.this, false);
			
		
			Intent intent = getIntent(); 
			
	
			// Gives -1 when the extra is absent, which matches neither branch below.
			int TrueOrFalse = intent.getIntExtra("TrueOrFalse", -1); 
		
			
			if(TrueOrFalse==1)
			{
				
				mResultText_true.setVisibility(View.VISIBLE);
				mResultText_false.setVisibility(View.INVISIBLE);
			}	
			if(TrueOrFalse==2)
			{
				mResultText_true.setVisibility(View.INVISIBLE);
				mResultText_false.setVisibility(View.VISIBLE);
			}
		}

	

		
	}

	 
	
}
