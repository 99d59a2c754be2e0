/*
 * On every tap of the root view, shows the cracked-screen overlay and vibrates for 300 ms. Nothing
 * hides the overlay again, so later taps only vibrate.
 */
package breakphone;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * A tap on the screen lays a cracked-screen picture over it and vibrates.
 */
public class main_BreakPhone extends AppCompatActivity {
    FrameLayout mBannerLayout;
    Vibrator mVib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breakphone_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        // The service is fetched once and reused on each tap, and vibrating needs the VIBRATE
        // permission.
        mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        final View crack = findViewById(R.id.breakphone_crack);
        findViewById(R.id.rootview).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                crack.setVisibility(View.VISIBLE);
                // The one-argument vibrate takes a duration in milliseconds.
                mVib.vibrate(300);
            }
        });
    }
}
