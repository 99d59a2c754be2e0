/*
 * Two-tap screen: the first tap on either image stores which side was tapped, relabels the button
 * and shows the progress layout. A second tap on either image starts EvsaNiaResult with that
 * stored side and finishes this screen. The two click listeners share TrueOrFalse, so only the
 * first tap decides what the result screen shows.
 */
package evsania;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import info.hoang8f.widget.FButton;

public class EvsaNia extends AppCompatActivity{
		
	/**
	 * Its label and text colour change on the first image tap.
	 */
	FButton mButtonView=null;
	private ImageView Record_Left; 
	private ImageView Record_Right; 
	/**
	 * -1 means no image tapped yet; 1 comes from the left image, 2 from the right.
	 * EvsaNiaResult shows the true text for 1 and the false text for 2.
	 */
	private int TrueOrFalse=-1; 
	FrameLayout mBannerLayout;
	private LinearLayout ProgressLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evsania_main2);
		
		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);
		
		mButtonView = (FButton) findViewById(R.id.evsania_button_view);
		mButtonView.setButtonColor(Color.parseColor("#303030"));
		Record_Left = (ImageView) findViewById(R.id.evsania_leftbtn);
		Record_Right = (ImageView) findViewById(R.id.evsania_rightbtn);
		ProgressLayout = (LinearLayout) findViewById(R.id.ProgressLayout); 
		// Hidden until the first tap, so showing it marks that a side has been chosen.
		ProgressLayout.setVisibility(View.INVISIBLE);
		
		
		Record_Left.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View view) { 
				// Any value other than -1 means a side was already chosen; the stored value is
				// sent, not this image's side, so tapping left then right sends 1.
				if(TrueOrFalse!=-1)
				{
					Intent intent = new Intent(EvsaNia.this,EvsaNiaResult.class); 
					
					intent.putExtra("TrueOrFalse",TrueOrFalse); 
					EvsaNia.this.startActivity(intent);
					
					// Finishing here means Back from the result screen does not return to a screen
					// whose choice is already set.
					EvsaNia.this.finish();		
				}
				else
				{
					// The first tap only records the side; no screen change happens until the next
					// tap.
					TrueOrFalse=1;
					
					mButtonView.setText(R.string.evsania_stop_recording);
					mButtonView.setTextColor(Color.GREEN);
					ProgressLayout.setVisibility(View.VISIBLE);	
				}
				
				}

		});
		
		
		Record_Right.setOnClickListener(new View.OnClickListener() { 

			public void onClick(View view) { 
				// Same check as the left image, so tapping right then left sends 2.
				if(TrueOrFalse!=-1)
				{
					Intent intent = new Intent(EvsaNia.this,EvsaNiaResult.class); 
					
					intent.putExtra("TrueOrFalse",TrueOrFalse); 
					EvsaNia.this.startActivity(intent);
					
					EvsaNia.this.finish();		
				}
				else
				{
					TrueOrFalse=2;
					
					mButtonView.setText(R.string.evsania_stop_recording);
					
					mButtonView.setTextColor(Color.GREEN);
					ProgressLayout.setVisibility(View.VISIBLE);	
				}

			}
			});
	
		

		
		
		
	}
	
    public void onDestroy() {
    	super.onDestroy();
    	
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
