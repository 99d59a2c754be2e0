/*
 * Weapon menu that loads the shared banner and routes taps on its three buttons through one click
 * listener to the Bazooka, Chainsaw or Clipper screen.
 */
package zaldetra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Weapon menu: each button opens its weapon screen.
 */
public class main_Machine extends AppCompatActivity implements View.OnClickListener {

	FrameLayout mBannerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weapone_main);

		mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
		((KiddingApp)getApplication()).loadAd(mBannerLayout);

		// All three buttons share this activity as their listener, so onClick tells them apart by
		// view id.
		findViewById(R.id.weapone_bazooka_btn).setOnClickListener(this);
		findViewById(R.id.weapone_chainsaw_btn).setOnClickListener(this);
		findViewById(R.id.weapone_clipper_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Any other id starts nothing. The menu is not finished, so going back returns to it.
		switch (view.getId()) {
			case R.id.weapone_bazooka_btn:
				startActivity(new Intent(this, Bazooka.class));
				break;
			case R.id.weapone_chainsaw_btn:
				startActivity(new Intent(this, Chainsaw.class));
				break;
			case R.id.weapone_clipper_btn:
				startActivity(new Intent(this, Clipper.class));
				break;
		}
	}
}
