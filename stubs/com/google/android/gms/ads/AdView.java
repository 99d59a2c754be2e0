// Stand-in for the AdMob SDK (not served by any registry): no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner frame that stays empty: every load reports no fill. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Fails at once, inside loadAd; AdMob reports the result later.
        if (adListener != null)
            adListener.onAdFailedToLoad(LoadAdError.NO_FILL);
    }
}
