/*
 * Holds a purchaser's name and email as Moshi reads them from the JSON keys name and email; an
 * instance cannot change once it is built.
 */
package com.vellavik.apps.consumables.assignments.models;

import com.squareup.moshi.Json;

/**
 * The purchaser an employee's shopping lists go to.
 */
public class Purchaser {

    @Json(name = "name")
    private final String mName;

    @Json(name = "email")
    private final String mEmail;

    public Purchaser(String name, String email) {
        mName = name;
        mEmail = email;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }
}
