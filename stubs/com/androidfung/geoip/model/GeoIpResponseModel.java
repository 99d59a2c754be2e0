// Part of the geo-IP client that replaces android-geoip (see ServicesManager): the server's answer.
package com.androidfung.geoip.model;

public class GeoIpResponseModel {
    private String country;
    private String countryName;
    private String city;
    private String timezone;

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCity() {
        return city;
    }

    public String getTimezone() {
        return timezone;
    }
}
