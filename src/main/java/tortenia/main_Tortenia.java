/*
 * Intro screen that loads the shared banner, then opens TorteniaTest on a tap anywhere on its root
 * layout and finishes itself, so going back from the test does not return here.
 */
package tortenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Intro screen: a tap anywhere opens TorteniaTest and finishes this screen.
 */
public class main_Tortenia extends AppCompatActivity {

    FrameLayout mBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tortenia_main);

        // The application object places its banner into this layout.
        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        findViewById(R.id.tortenia_main_layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(main_Tortenia.this, TorteniaTest.class));
                finish();
            }
        });
    }
}
