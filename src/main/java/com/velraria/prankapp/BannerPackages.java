/*
 * Wraps one banner AdView that is built once in the constructor, with a smart banner size, a fixed
 * ad unit id and one reusable AdRequest. Callers pass a FrameLayout to loadAd. The same view is
 * moved into that container and reloaded, so only one container holds the banner at a time.
 */
package com.velraria.prankapp;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerPackages  {

    private Context mContext;
    AdView adView;
    AdRequest adRequest;

    public BannerPackages(Context context){
        GlobalUtil.Log("BannerPackages class is created..");
        mContext = context;
        adView = new AdView(mContext);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                GlobalUtil.Log("onAdLoaded....");
            }
            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * A View may have only one parent, so the banner is detached from any earlier container first.
     * Without this, addView would throw when the banner moves to a second layout.
     */
    public void loadAd(FrameLayout myadFrameLayout) {
        if (adView.getParent() != null)
            ((ViewGroup)adView.getParent()).removeView(adView);
        adView.loadAd(adRequest);
        myadFrameLayout.addView(adView);
    }

    public void onPause(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onDestroy(Context context) {
    }
}
