/*
 * Holds the node keys of the main Realtime Database tree and of the realtime app config instance,
 * whose URL is the project's database URL with the suffix inserted after the project id.
 */
package com.vellavik.firebase

object FirebaseDatabaseConstants {
    const val USERS = "users"

    const val DEALERS = "dealers"
    const val DEALERS_FROM_MACHINES = "dealersFromMachines"

    const val SETTINGS = "settings"
    const val MACHINES = "machines"
    const val SETTINGS_LAST_TELEMETRY_UPDATE_TIME_MS = "lastTelemetryUpdateTimeMs"

    const val SETTINGS_CSC = "csc"
    const val SETTINGS_CSC_FAVORITES_INCH = "favoritesInch"
    const val SETTINGS_CSC_FAVORITES_MILLIMETER = "favorites"

    // Realtime App Config
    const val REALTIME_APP_CONFIG_URL_SUFFIX = "-realtime-app-config"
    const val REALTIME_APP_CONFIG_ANDROID_PLATFORM = "Android"

    /**
     * A top-level key in the app config instance, followed by platform and catalog locale
     * segments.
     */
    const val REALTIME_APP_CONFIG_APP_MAINTENANCE_MODE = "appMaintenanceMode"
    const val REALTIME_APP_CONFIG_ECOMMERCE_MAINTENANCE_MODE = "ecommerceMaintenanceMode"
    const val REALTIME_APP_CONFIG_ORDER_APP_MAINTENANCE_MODE =
        "maintenanceMode"

    const val REALTIME_APP_CONFIG_BLUETOOTH_DEVICES = "bluetoothDevices"
}
