/*
 * Identifies the calling app; appName is sent as the X-APP-IDENTIFIER request header.
 */
package com.vellavik.apps.consumables.services.pim

enum class AppIdentifier(val appName: String) {
    Work("Work"),
    Order("Order")
}
