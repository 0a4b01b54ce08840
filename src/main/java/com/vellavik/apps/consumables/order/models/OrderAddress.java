package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

/**
 * Moshi model of the postal address of an order's sender or recipient; its fields carry the same
 * JSON names as the address fields of {@link UserData}.
 */
public class OrderAddress {

    @Json(name = "street")
    private String mStreet;

    @Json(name = "houseNumber")
    private String mHouseNumber;

    @Json(name = "houseNumberSupplement")
    private String mHouseNumberSupplement;

    @Json(name = "zip")
    private String mZip;

    @Json(name = "city")
    private String mCity;

    @Json(name = "region")
    private String mRegion;

    @Json(name = "country")
    private String mCountry;

    public OrderAddress(String street, String houseNumber, String houseNumberSupplement, String zip,
                        String city, String region, String country) {
        mStreet = street;
        mHouseNumber = houseNumber;
        mHouseNumberSupplement = houseNumberSupplement;
        mZip = zip;
        mCity = city;
        mRegion = region;
        mCountry = country;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getHouseNumber() {
        return mHouseNumber;
    }

    public String getHouseNumberSupplement() {
        return mHouseNumberSupplement;
    }

    public String getZip() {
        return mZip;
    }

    public String getCity() {
        return mCity;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getCountry() {
        return mCountry;
    }
}
