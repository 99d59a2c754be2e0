/*
 * Moves the insect view every 50 ms through a Runnable that reposts itself on a main-thread
 * Handler. Each step shifts its translation 8 px right and 3 px down, wrapping at the screen
 * edges. A tap stops the motion and shows the squashed image, and onDestroy removes any pending
 * step.
 */
package show_insect;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * An insect crawls across the screen, coming back in on the other side; a tap squashes it.
 */
public class main_ShowInsect extends AppCompatActivity {
    FrameLayout mBannerLayout;
    ImageView mInsect;
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_insect_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        mInsect = findViewById(R.id.show_insect_insect);
        mInsect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mHandler.removeCallbacks(crawl);
                mInsect.setImageResource(R.drawable.insect_squashed);
            }
        });
        // The first step runs after layout can take place. crawl reads the sizes on each run
        // because they are still 0 during onCreate.
        mHandler.postDelayed(crawl, 50);
    }

    Runnable crawl = new Runnable() {
        public void run() {
            View screen = findViewById(R.id.rootview);
            // 8 px every 50 ms is 160 px a second sideways, and 3 px is 60 px a second down.
            float x = mInsect.getTranslationX() + 8;
            // Past the right edge it moves to minus its own width, just off the left side, so it
            // slides back in. On a 1080 px screen with a 100 px insect, an x of 1088 becomes -100.
            mInsect.setTranslationX(x > screen.getWidth() ? -mInsect.getWidth() : x);
            mInsect.setTranslationY(mInsect.getTranslationY() + 3);
            // The vertical wrap goes back to translation 0, the view's layout position.
            if (mInsect.getTranslationY() > screen.getHeight())
                mInsect.setTranslationY(0);
            mHandler.postDelayed(this, 50);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the Runnable stops it reposting itself and holding this activity after it is
        // destroyed.
        mHandler.removeCallbacks(crawl);
    }
}
