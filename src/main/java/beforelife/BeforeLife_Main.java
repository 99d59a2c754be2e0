/*
 * Reads a name and, on each button tap, fills the result text with that name and a past life drawn
 * from a string array resource. An empty name only shows a toast. The banner ad is loaded into the
 * layout's banner frame through the application object before the button listener is set.
 */
package beforelife;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

import java.util.Random;

/**
 * Tells what the named person was in a past life, picked at random.
 */
public class BeforeLife_Main extends AppCompatActivity {
    FrameLayout mBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beforelife_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        final EditText name = findViewById(R.id.beforelife_name);
        final TextView result = findViewById(R.id.beforelife_result);
        findViewById(R.id.beforelife_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The check runs on every tap, and returning here leaves any earlier result on
                // screen unchanged.
                if (name.getText().length() == 0) {
                    Toast.makeText(BeforeLife_Main.this, R.string.beforelife_putthename, Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] lives = getResources().getStringArray(R.array.beforelife_lives);
                // A new Random is made on each tap, and nextInt(lives.length) gives an index from
                // 0 to length minus 1, for example 0 to 4 for five entries. The array must not be
                // empty, since nextInt(0) throws.
                result.setText(getString(R.string.beforelife_result, name.getText(), lives[new Random().nextInt(lives.length)]));
            }
        });
    }
}
