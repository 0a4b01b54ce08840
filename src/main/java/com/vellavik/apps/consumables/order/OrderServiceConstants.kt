package com.vellavik.apps.consumables.order

/**
 * Constants of the order flow.
 */
object OrderServiceConstants {

    /**
     * How an order leaves the app; the outbox gets it as its ordinal.
     */
    enum class ORDER_SEND_TYPE {
        MAIL,
        SHARE,
        PRINT,
        EMPLOYEE,
    }
}
