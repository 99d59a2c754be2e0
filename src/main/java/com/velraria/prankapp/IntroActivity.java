/*
 * Shows a splash screen with a randomly chosen loading animation. After half a second it checks
 * connectivity and either opens MainActivity or shows a toast, and the intro activity finishes in
 * both cases. The Mobile Ads SDK is initialized during onCreate, and its status is only logged.
 * onDestroy cancels the delayed runnable and clears the root background.
 */
package com.velraria.prankapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Random;

public class IntroActivity extends AppCompatActivity {

    private Handler mIntroHandler = null;
    private AVLoadingIndicatorView mAnim = null;
    // Called when the activity is first created.

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        ////////////////////////////////////////////////////////////////////////////////////////////////////Anim
        mAnim = (AVLoadingIndicatorView) findViewById(R.id.avi);
        Random rInd = new Random();
        // nextInt(5) yields 0 to 4, so btType is 1 to 5 and fits in a byte. For example, a draw of
        // 2 gives btType 3, which selects the semicircle spinner, while 5 falls through to the
        // else branch.
        byte btType = (byte) (rInd.nextInt(5) + 1);
        // Every branch below overwrites this initial value.
        String strAnim = "PacmanIndicator";
        if(btType == 1){
            strAnim="BallGridPulseIndicator";
        }
        else if(btType == 2){
            strAnim="LineScaleIndicator";
        }
        else if(btType == 3){
            strAnim="SemiCircleSpinIndicator";
        }
        else if(btType == 4){
            strAnim="BallClipRotateMultipleIndicator";
        }
        else{
            strAnim="PacmanIndicator";
        }
        mAnim.setIndicator(strAnim);
        mAnim.show();

        mIntroHandler = new Handler();
        // The 500 ms delay keeps the animation on screen briefly before the connectivity check
        // runs on the main thread.
        mIntroHandler.postDelayed(irun, 500);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                GlobalUtil.Log("Google Admob initialization status : " + initializationStatus.toString());
            }
        });
    }

    Runnable irun = new Runnable() {
        @Override
        public void run() {
            // Both branches call finish, so the intro never stays open after the check, and users
            // who are offline get only the toast.
            if(isNetworkOnline(IntroActivity.this)){
                Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            else{
                Toast.makeText(IntroActivity.this, R.string.intro_internet_should_be_enabled, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left within the delay opens nothing and is not held by the pending runnable.
        mIntroHandler.removeCallbacks(irun);

        View v = findViewById(R.id.rootview);
        // Clearing the background drops the view's reference to its drawable as the activity is
        // torn down.
        v.setBackground(null);

        System.gc();
    }

    public boolean isNetworkOnline(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing wifi entry counts as offline wifi, so mobile is still checked.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                return true;
            } else {
                // getNetworkInfo returns null for a type the device does not support. The
                // NullPointerException that follows is caught below and reported as offline.
                NetworkInfo.State mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                return mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }

}
