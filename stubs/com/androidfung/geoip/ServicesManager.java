// Replacement for the android-geoip client library (not served by any registry): a retrofit2
// client of the geo-IP server whose base URL is the system property "geoip.url"
// (default http://127.0.0.1:8089/, where stubs/geoip/geoip_server.py listens).
package com.androidfung.geoip;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServicesManager {
    public static GeoIpService getGeoIpService() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("geoip.url", "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers arrive on the main thread, as they do on Android.
                .callbackExecutor(mainThread::post)
                .build()
                .create(GeoIpService.class);
    }
}
