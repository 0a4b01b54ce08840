/*
 * Extends the recipient contact data with a customer number and a commission number, giving the
 * sender every recipient field plus these two, each under its annotated JSON key.
 */
package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

public class OrderSender extends OrderRecipient {

    @Json(name = "commissionNumber")
    private String mCommissionNumber;

    @Json(name = "customerNumber")
    private String mCustomerNumber;

    @SuppressWarnings("WeakerAccess")
    public OrderSender(String title, String companyName, String fullName, OrderAddress address,
                       String email, String phone, String customerNumber, String commissionNumber) {
        // The six shared contact fields go to the parent first. The last two parameters arrive
        // customer number first, then commission number, the reverse of the field declarations.
        super(title, companyName, fullName, address, email, phone);
        mCustomerNumber = customerNumber;
        mCommissionNumber = commissionNumber;
    }

    public String getCommissionNumber() {
        return mCommissionNumber;
    }

    public void setCommissionNumber(String commissionNumber) {
        mCommissionNumber = commissionNumber;
    }

    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        mCustomerNumber = customerNumber;
    }

}
