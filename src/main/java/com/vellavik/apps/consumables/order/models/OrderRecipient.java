/*
 * Describes a contact party for an order: title, company, full name, address, email and phone,
 * each mapped by Moshi to its annotated JSON key. It can be filled all at once through the full
 * constructor, or field by field through the empty constructor and the setters. OrderSender
 * extends it, so any field added here is also carried by senders.
 */
package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

public class OrderRecipient {

    /**
     * The address is a separate OrderAddress object, so it is written as a nested JSON object
     * rather than a string.
     */
    @Json(name = "address")
    private OrderAddress mAddress;

    @Json(name = "companyName")
    private String mCompanyName;

    @Json(name = "email")
    private String mEmail;

    @Json(name = "fullName")
    private String mFullName;

    @Json(name = "phone")
    private String mPhone;

    @Json(name = "title")
    private String mTitle;

    @SuppressWarnings("WeakerAccess")
    public OrderRecipient(String title, String companyName, String fullName,
                          OrderAddress address, String email, String phone) {
        mTitle = title;
        mCompanyName = companyName;
        mFullName = fullName;
        mAddress = address;
        mEmail = email;
        mPhone = phone;
    }

    /**
     * Leaves every field null until a setter fills it, so each getter returns null for anything
     * not set.
     */
    public OrderRecipient() {
    }

    public OrderAddress getAddress() {
        return mAddress;
    }

    public void setAddress(OrderAddress address) {
        mAddress = address;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
