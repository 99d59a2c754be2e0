// Part of the geo-IP client that replaces android-geoip (see ServicesManager).
package com.androidfung.geoip;

import com.androidfung.geoip.model.GeoIpResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GeoIpService {
    @GET("json")
    Call<GeoIpResponseModel> getGeoIp();
}
