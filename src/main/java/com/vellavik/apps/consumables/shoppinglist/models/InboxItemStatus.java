/*
 * Carries one status string that Moshi writes as a JSON object with a single "status" key.
 */
package com.vellavik.apps.consumables.shoppinglist.models;

import com.squareup.moshi.Json;

public class InboxItemStatus {

    @Json(name = "status")
    private String mStatus;

    public InboxItemStatus(String status) {
        mStatus = status;
    }

    public String getStatus() {
        return mStatus;
    }
}
