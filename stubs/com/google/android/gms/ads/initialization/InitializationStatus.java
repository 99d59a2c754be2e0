// Stand-in for the AdMob SDK (not served by any registry): no ad is ever shown.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
