/*
 * Shows the intro layout with a banner ad and waits for one tap on its root layout before moving
 * on to EvsaNia. On destroy it drops the root background drawable and asks for a garbage
 * collection run.
 */
package evsania;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Intro screen: a tap anywhere on the root layout opens EvsaNia and finishes this screen, so
 * Back from there does not return here.
 */
public class main_EvsaNia extends AppCompatActivity {

	private RelativeLayout EvsaNia_Main_Layout;
	FrameLayout mBannerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evsania_main);

		// The banner container belongs to the intro layout, so it can only be found after
		// setContentView.
		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		EvsaNia_Main_Layout = (RelativeLayout) findViewById(R.id.EvsaNia_Main_Layout);

		EvsaNia_Main_Layout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent intent = new Intent(main_EvsaNia.this,
						EvsaNia.class);
				main_EvsaNia.this.startActivity(intent);

				main_EvsaNia.this.finish();
			}
		});

	}

	
	@Override
	public void onDestroy() 
	{
	
	super.onDestroy();
	// Clearing the background lets the view let go of its drawable once the screen is gone.
	findViewById(R.id.EvsaNia_Main_Layout).setBackground(null);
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
}
