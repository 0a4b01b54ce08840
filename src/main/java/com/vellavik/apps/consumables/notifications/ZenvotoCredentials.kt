/*
 * Holds an app code, password and contact field id, with the same JSON names declared for both
 * Gson and Moshi serialization.
 */
package com.vellavik.apps.consumables.notifications

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class ZenvotoCredentials(
    @SerializedName("appCode") @Json(name = "appCode") val appCode: String,
    @SerializedName("appPassword") @Json(name = "appPassword") val appPassword: String,
    @SerializedName("contactFieldId") @Json(name = "contactFieldId") val contactFieldId: Int
)
