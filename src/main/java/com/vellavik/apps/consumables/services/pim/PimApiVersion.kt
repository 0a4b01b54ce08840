package com.vellavik.apps.consumables.services.pim

/**
 * An enum class which describes the PIM API version
 */
enum class PimApiVersion(val versionName: String) {
    /**
     * versionName is sent as the X-PIM-API-VERSION header value.
     */
    Version1d0("1.0"),
    Version1d1("1.1")
}
