// Stand-in for the AdMob SDK (not served by any registry): no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once here; AdMob completes later.
        listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public String toString() {
                return "stand-in, no ad network";
            }
        });
    }
}
