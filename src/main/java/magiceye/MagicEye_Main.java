/*
 * Shows a hidden-picture image with the answer view hidden. The button makes the answer view
 * visible, and nothing hides it again.
 */
package magiceye;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Shows a hidden-picture image; the button reveals what is hidden in it.
 */
public class MagicEye_Main extends AppCompatActivity {
    FrameLayout mBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magiceye_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        // Looked up once and declared final so the click listener can capture it.
        final View answer = findViewById(R.id.magiceye_answer);
        findViewById(R.id.magiceye_answer_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                answer.setVisibility(View.VISIBLE);
            }
        });
    }
}
