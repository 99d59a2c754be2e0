/*
 * Checks that both fields are filled, confirms with a toast, and after DELAY_MS posts a
 * notification titled with the sender and showing the message. Both strings are read into final
 * locals at tap time, so editing the fields afterwards does not change a pending notification.
 * Every notification uses id 1, so a newer one replaces one still showing.
 */
package fakekakao;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velraria.prankapp.KiddingApp;
import com.velraria.prankapp.R;

/**
 * Send posts, after a short delay, a notification on the "KiddingApp" channel that looks like an
 * incoming chat message from the sender.
 */
public class main_FakeKakao extends AppCompatActivity {
    /**
     * 3000 ms, which is three seconds.
     */
    static final int DELAY_MS = 3000;
    FrameLayout mBannerLayout;
    EditText mSender, mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakekakao_main);

        mBannerLayout = (FrameLayout)findViewById(R.id.banners_layout);
        ((KiddingApp)getApplication()).loadAd(mBannerLayout);

        mSender = findViewById(R.id.fakekakao_sender);
        mMessage = findViewById(R.id.fakekakao_message);
        findViewById(R.id.fakekakao_send_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final String sender = mSender.getText().toString();
                final String message = mMessage.getText().toString();
                if (sender.length() == 0 || message.length() == 0) {
                    Toast.makeText(main_FakeKakao.this, R.string.fakekakao_fill_in, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(main_FakeKakao.this, R.string.fakekakao_sent, Toast.LENGTH_SHORT).show();
                // The post is never removed, so the notification still appears if this screen is
                // closed during the delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Uses the application context, which stays valid after this activity is
                        // gone.
                        NotificationManagerCompat.from(getApplicationContext()).notify(1,
                                new NotificationCompat.Builder(getApplicationContext(), "KiddingApp")
                                        .setSmallIcon(R.drawable.main_button_1)
                                        .setContentTitle(sender)
                                        .setContentText(message)
                                        .setAutoCancel(true)
                                        .build());
                    }
                }, DELAY_MS);
            }
        });
    }
}
