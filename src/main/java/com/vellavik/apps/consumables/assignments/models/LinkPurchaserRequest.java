/*
 * Carries the token and country as the JSON body of the link call, with Moshi mapping the keys
 * token and country onto the fields; the constructor takes the token first, then the country.
 */
package com.vellavik.apps.consumables.assignments.models;

import com.squareup.moshi.Json;

/**
 * Body of the request that links the signed-in employee to the purchaser who sent the token.
 */
public class LinkPurchaserRequest {

    @Json(name = "token")
    private final String mToken;

    @Json(name = "country")
    private final String mCountry;

    public LinkPurchaserRequest(String token, String country) {
        mToken = token;
        mCountry = country;
    }

    public String getToken() {
        return mToken;
    }

    public String getCountry() {
        return mCountry;
    }
}
