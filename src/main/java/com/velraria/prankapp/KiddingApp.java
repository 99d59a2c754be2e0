/*
 * Application class that sets up ads and notifications when the process starts. onCreate builds
 * the banner wrapper and registers the notification channel on Android O and later. It then starts
 * loading an interstitial with a teen content rating, initializes the Mobile Ads SDK and creates
 * an AppOpenManager. The loaded interstitial lives in mInterstitialAd, which is cleared when the
 * ad is shown or a load fails and is reloaded after each showing. Activities call loadfullAd to
 * show the interstitial when one is present and loadAd to place the shared banner.
 */
package com.velraria.prankapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class KiddingApp extends Application {

    private Random oRandom = new Random();
    AdRequest adRequest;

    BannerPackages mBannerPackages;

    /**
     * Static, so the instance created in onCreate stays referenced for the life of the process.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        mBannerPackages = new BannerPackages(this);

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            KiddingAppNotificationManager.createChannel(this);
        ///////////////////////////////////////////////////////////////////////////////admob////////////////
        Bundle extras = new Bundle();
        // The AdMob adapter reads this extra to cap ad content at the T rating for the
        // interstitial request built from it.
        extras.putString("max_ad_content_rating", "T");

        AdRequest testR = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        preloadFullAd(testR);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                GlobalUtil.Log("Google Admob initialization status : " + initializationStatus.toString());
            }
        });

        /////////////////////////////////////////////////////////////////////////////////////////////////////////////app Open listener
                appOpenManager = new AppOpenManager(this);
    }

    private void preloadFullAd(final AdRequest testRequest) {
        // The load is asynchronous and the callback runs later, so mInterstitialAd stays null
        // until a load succeeds.
        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000001",
                testRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        GlobalUtil.Log("on Full AD Loaded");

                        // Set the ad's fullscreen content callback to provide information about the ad's view and interaction lifecycle.
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        GlobalUtil.Log("The ad was dismissed.");
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        GlobalUtil.Log("The ad failed to show.");
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field as soon as the ad appears stops the
                                        // same ad from being shown twice, and the same request is
                                        // reused to preload the next one.
                                        mInterstitialAd = null;
                                        GlobalUtil.Log("The ad was shown.");
                                        preloadFullAd(testRequest);
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        GlobalUtil.Log("Full ad failed : " + loadAdError.getMessage());
                        // No retry is made here, so after a failed load no interstitial is shown
                        // again in this process.
                        mInterstitialAd = null;
                    }
                });
    }

    private InterstitialAd mInterstitialAd;

    public void loadfullAd(Activity currentactivity,Boolean show) {
        GlobalUtil.Log("Load full ad... : " + currentactivity);
        // nextInt(2)+1 gives 1 or 2, so with show true the ad is shown on about half the calls.
        // For example, a draw of 0 gives 1, and the ad is shown if one is loaded.
        byte btType = (byte) (oRandom.nextInt(2) + 1);
        if(show){
            if (btType == 1 && mInterstitialAd != null) {
                GlobalUtil.Log("Show!!!!");
                mInterstitialAd.show(currentactivity);
            }
        }
        else{
            // With show false the random draw is ignored, and any loaded ad is shown.
            if (mInterstitialAd != null) {
                GlobalUtil.Log("Show!!!!");
                mInterstitialAd.show(currentactivity);
            }
        }
    }

    public void loadAd(FrameLayout myadFrameLayout)
    {
        mBannerPackages.loadAd(myadFrameLayout);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before code in secondary dex files is loaded, on
        // platforms without native multidex support.
        MultiDex.install(this);
    }
}
