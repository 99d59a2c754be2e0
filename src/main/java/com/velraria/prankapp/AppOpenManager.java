/*
 * Keeps at most one loaded app-open ad and shows it the next time any activity of the app starts.
 * The constructor registers for activity lifecycle callbacks and begins the first load. The load
 * callback fills appOpenAd, and onActivityStarted uses it up and requests the next one, so each
 * completed load is shown at most once. The other lifecycle callbacks do nothing.
 */
package com.velraria.prankapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it when an activity of the app comes to the front, if one is
 * loaded; a shown ad is used up and the next one is requested.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final KiddingApp myApplication;
    private AppOpenAd appOpenAd = null;

    public AppOpenManager(KiddingApp myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // Loading is asynchronous, so appOpenAd stays null until onAdLoaded runs, and activity
        // starts in the meantime show nothing.
        AppOpenAd.load(myApplication, "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure appOpenAd stays null, and fetchAd runs again only after
                        // an ad has been shown.
                        GlobalUtil.Log("App open ad failed : " + loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Clearing the field before the next load keeps the same ad from being shown again on
            // the next activity start.
            appOpenAd = null;
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
