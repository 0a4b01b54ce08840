/*
 * Holds one order request, built once through the constructor and then only read through getters.
 * Moshi maps each field to its annotated JSON key. It bundles the item list, recipient and sender
 * objects with the comment, PDF type, locale and local time strings.
 */
package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Order {

    @Json(name = "comment")
    private String mComment;

    @Json(name = "localTime")
    private String mLocalTime;

    @Json(name = "locale")
    private String mLocale;

    @Json(name = "pdfType")
    private String mPdfType;

    @Json(name = "orderItems")
    private List<OrderItem> mOrderItems;

    @Json(name = "recipient")
    private OrderRecipient mRecipient;

    @Json(name = "sender")
    private OrderSender mSender;

    public Order(List<OrderItem> orderItems, String comment, OrderRecipient recipient,
                 OrderSender sender, String pdfType, String locale, String localTime) {
        // Each reference is stored as passed, without null checks and without copying the item
        // list, so later changes to that list show in this order.
        mOrderItems = orderItems;
        mComment = comment;
        mRecipient = recipient;
        mSender = sender;
        mPdfType = pdfType;
        mLocale = locale;
        mLocalTime = localTime;
    }

    public String getComment() {
        return mComment;
    }

    public String getLocalTime() {
        return mLocalTime;
    }

    public String getLocale() {
        return mLocale;
    }

    public List<OrderItem> getOrderItems() {
        return mOrderItems;
    }

    public String getPdfType() {
        return mPdfType;
    }

    public OrderRecipient getRecipient() {
        return mRecipient;
    }

    public OrderSender getSender() {
        return mSender;
    }

    /**
     * The constant is on the left, so a null PDF type yields false instead of throwing; any value
     * but exactly "offer", case included, also yields false.
     */
    public boolean isOffer() {
        return "offer".equals(mPdfType);
    }
}
