// Stand-in for the AdMob SDK (not served by any registry): no ad is ever shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The one answer this stand-in gives to every load. */
    public static final LoadAdError NO_FILL = new LoadAdError("No fill.");

    public LoadAdError(String message) {
        super(message);
    }
}
