package com.vellavik.multiplatform.bluetooth.advertisements.parsing

/**
 * The order of the entries sets their ordinal values, so reordering them changes any comparison or
 * storage that relies on ordinals.
 */
enum class AdvertisementConnectability {
    /** Advertisement isn't connectable. */
    NotConnectable,

    /** Advertisement is connectable. */
    Connectable,

    /** Device openly connectable for all. */
    OpenlyConnectable,
}
