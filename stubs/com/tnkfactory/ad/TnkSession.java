// Stand-in for the TNK ad SDK (not served by any registry): it has no apps to recommend.
package com.tnkfactory.ad;

import android.app.Activity;
import android.util.Log;

public class TnkSession {
    public static void showMoreApps(Activity activity, String title) {
        Log.d("TnkSession", "stand-in: no recommended apps for " + title);
    }
}
