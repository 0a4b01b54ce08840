/*
 * Holds one invitation as Moshi reads and writes it, mapping the JSON keys email and accepted onto
 * the prefixed fields; the same class is used by storage and by the employees screen.
 */
package com.vellavik.apps.consumables.assignments.models;

import com.squareup.moshi.Json;

/**
 * An employee a purchaser invited, by email; accepted once the employee linked the purchaser.
 */
public class Invitation {

    @Json(name = "email")
    private final String mEmail;

    @Json(name = "accepted")
    private final boolean mAccepted;

    public Invitation(String email, boolean accepted) {
        mEmail = email;
        mAccepted = accepted;
    }

    public String getEmail() {
        return mEmail;
    }

    public boolean isAccepted() {
        return mAccepted;
    }
}
