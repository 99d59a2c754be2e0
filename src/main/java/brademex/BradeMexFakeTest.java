/*
 * Takes two names and opens BradeMexResult with a score for them. If the preset table holds a row
 * whose name and name2 match the two entries exactly, in that order, that row's VALUE is used.
 * Otherwise the score is a random number from BradeMexUtils. The preset database is opened and
 * closed inside the button handler, so no connection outlives a click.
 */
package brademex;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Screen where the user enters two names. It picks a score and opens BradeMexResult with it.
 */
public class BradeMexFakeTest extends AppCompatActivity{
	
	Cursor cursor;
	RelativeLayout Layout_BG;
	Button btn_goResult;
	EditText name_Boy, name_Girl;
	InputMethodManager imm;
	BradeMexRealDB bradeMexRealDB;
	FrameLayout mBannerLayout;

	@Override
	public void onDestroy() {
		super.onDestroy();
		findViewById(R.id.findloverfake_testmain).setBackground(null);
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
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findloverreal_test);

		mBannerLayout = findViewById(R.id.banners_layout);
		((KiddingApp) this.getApplication()).loadAd(mBannerLayout);

		Layout_BG = (RelativeLayout)findViewById(R.id.findloverfake_testmain);
		name_Boy = (EditText)findViewById(R.id.findloverfake_bname);
		name_Girl = (EditText)findViewById(R.id.findloverfake_gname);
		btn_goResult = (Button)findViewById(R.id.findloverrealresult_button);
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  //키패드 종료
		
		
		Layout_BG.setOnClickListener(new View.OnClickListener() {  //키패드 종료
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(name_Boy.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(name_Girl.getWindowToken(), 0);
			}
		});
		
		btn_goResult.setOnClickListener(new View.OnClickListener() {  //여기서 결과로

			@Override
			public void onClick(View v) {
				String name_B, name_G, score;
				// Empty fields lead to the toast instead. Text made only of spaces has a nonzero
				// length and passes this check.
				if (name_Boy.getText().length() != 0 && name_Girl.getText().length() != 0) {
					name_B = name_Boy.getText().toString();
					name_G = name_Girl.getText().toString();
					// The random score is drawn first and kept only if no preset row matches.
					score = String.valueOf(BradeMexUtils.GetRandomNumber());
					BradeMexFakeDB helper = new BradeMexFakeDB(BradeMexFakeTest.this);
					helper.open();
					// The first field must equal name and the second must equal name2. A pair
					// saved as A and B therefore does not match when it is entered as B and A.
					String sql = "SELECT VALUE FROM sites WHERE name=? AND name2=?";

					Cursor c = helper.mDB.rawQuery(sql, new String[]{name_B, name_G});
					// Only the first matching row is read, and its VALUE replaces the random
					// score.
					if (c.moveToNext()) {
						score = c.getString(0);
					}
					c.close();
					helper.close();

					Log.i("Test", name_B + " " + name_G + " " + score);


					Intent	intent = new Intent(BradeMexFakeTest.this, BradeMexResult.class);  //다른페이지로
					intent.putExtra("name_boy", name_B);
					intent.putExtra("name_girl", name_G);
					// The score is passed as a String, whether it came from the table or from the
					// random number.
					intent.putExtra("score", score);
					startActivity(intent);
				} else {
					Toast.makeText(BradeMexFakeTest.this, "남자 혹은 여자 이름을 제대로 입력해 주세요.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
	}

}
