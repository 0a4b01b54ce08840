/*
 * Carries one ordered line (name, order number, quantity and subtitle), set only through the
 * constructor and mapped by Moshi to the annotated JSON keys.
 */
package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

@SuppressWarnings("WeakerAccess")
public class OrderItem {

    @Json(name = "name")
    private String mName;

    @Json(name = "quantity")
    private int mQuantity;

    @Json(name = "orderNumber")
    private String mOrderNumber;

    @Json(name = "subtitle")
    private String mSubtitle;

    /**
     * The parameter order puts the order number before the quantity, unlike the field
     * declarations.
     */
    public OrderItem(String name, String orderNumber, int quantity, String subtitle) {
        mName = name;
        mOrderNumber = orderNumber;
        mQuantity = quantity;
        mSubtitle = subtitle;
    }

}
