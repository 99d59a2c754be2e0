/*
 * Shows a finished match. The two names and the score come from string extras of the starting
 * intent, and the score is formatted into the brademex_score string. It reuses the
 * findloverreal_result layout.
 */
package brademex;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Shows both names and their score, from the extras "name_boy", "name_girl" and "score".
 */
public class BradeMexResult extends AppCompatActivity {
	FrameLayout mBannerLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findloverreal_result);

		mBannerLayout = findViewById(R.id.banners_layout);
		((KiddingApp) this.getApplication()).loadAd(mBannerLayout);

		// Each extra must be sent as a String, because getStringExtra returns null for an extra
		// stored under another type, such as an int score.
		Intent intent = getIntent();
		((TextView)findViewById(R.id.findloverresult_bname)).setText(intent.getStringExtra("name_boy"));
		((TextView)findViewById(R.id.findloverresult_gname)).setText(intent.getStringExtra("name_girl"));
		((TextView)findViewById(R.id.findloverresult_score)).setText(getString(R.string.brademex_score, intent.getStringExtra("score")));
	}
}
