// Stand-in for the AdMob SDK (not served by any registry): no ad is ever shown.
package com.google.ads.mediation.admob;

/** Only names the AdMob network for its extras bundle. */
public class AdMobAdapter {
}
