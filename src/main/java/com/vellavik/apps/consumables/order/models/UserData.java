/*
 * Holds one user's personal and address details as strings, each bound by Moshi to its annotated
 * JSON key and reached through paired getters and setters. Equality covers all fourteen fields,
 * and equals and hashCode treat them the same way, so instances can be compared or used as hash
 * keys. getAddressAsString joins street, house number, zip and city into a single display line and
 * leaves out the parts that are absent.
 */
package com.vellavik.apps.consumables.order.models;

import com.squareup.moshi.Json;

/**
 * POJO with individual user data (json)
 */
public class UserData {

    @Json(name = "city")
    private String mCity;

    @Json(name = "commissionNumber")
    private String mCommissionNumber;

    @Json(name = "country")
    private String mCountry;

    @Json(name = "customerNumber")
    private String mCustomerNumber;

    @Json(name = "email")
    private String mEmail;

    @Json(name = "givenname")
    private String mGivenname;

    @Json(name = "houseNumber")
    private String mHouseNumber;

    @Json(name = "houseNumberSupplement")
    private String mHouseNumberSupplement;

    @Json(name = "phone")
    private String mPhone;

    @Json(name = "region")
    private String mRegion;

    @Json(name = "street")
    private String mStreet;

    @Json(name = "surname")
    private String mSurname;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "zip")
    private String mZip;

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, which skips the fourteen field checks.
        if (this == o) return true;
        // Exact runtime classes are compared instead of using instanceof, so an instance of any
        // subclass never equals a plain UserData, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        UserData userData = (UserData) o;
        // Each field follows one pattern: both null counts as a match, null against a value fails,
        // and otherwise String.equals decides, case sensitive. So a null city and an empty city
        // are unequal.
        if (mCity != null ? !mCity.equals(userData.mCity) : userData.mCity != null) return false;
        if (mCommissionNumber != null ? !mCommissionNumber.equals(userData.mCommissionNumber) :
                userData.mCommissionNumber != null) return false;
        if (mCountry != null ? !mCountry.equals(userData.mCountry) : userData.mCountry != null)
            return false;
        if (mCustomerNumber != null ? !mCustomerNumber.equals(userData.mCustomerNumber) :
                userData.mCustomerNumber != null) return false;
        if (mEmail != null ? !mEmail.equals(userData.mEmail) : userData.mEmail != null)
            return false;
        if (mGivenname != null ? !mGivenname.equals(userData.mGivenname) : userData.mGivenname != null)
            return false;
        if (mHouseNumber != null ? !mHouseNumber.equals(userData.mHouseNumber) :
                userData.mHouseNumber != null) return false;
        if (mHouseNumberSupplement != null ? !mHouseNumberSupplement.equals(userData.mHouseNumberSupplement) :
                userData.mHouseNumberSupplement != null) return false;
        if (mPhone != null ? !mPhone.equals(userData.mPhone) : userData.mPhone != null)
            return false;
        if (mRegion != null ? !mRegion.equals(userData.mRegion) : userData.mRegion != null)
            return false;
        if (mStreet != null ? !mStreet.equals(userData.mStreet) : userData.mStreet != null)
            return false;
        if (mSurname != null ? !mSurname.equals(userData.mSurname) : userData.mSurname != null)
            return false;
        if (mTitle != null ? !mTitle.equals(userData.mTitle) : userData.mTitle != null)
            return false;
        if (mZip != null ? !mZip.equals(userData.mZip) : userData.mZip != null) return false;
        // Reached only when all fourteen fields matched.
        return true;
    }

    /**
     * Builds one address line from street, house number, zip and city only; country, region and
     * the house number supplement are never included. Null and empty parts are skipped alike, and
     * a separator is added only after text already written, so the result never starts with one.
     * With street Main, house number 5, zip 123 and city Town it returns "Main 5, 123 Town". With
     * only a city it returns just the city, and with none of the four it returns an empty string.
     */
    @SuppressWarnings("unused")
    public String getAddressAsString() {
        StringBuilder sb = new StringBuilder();
        if (mStreet != null && !mStreet.isEmpty()) {
            sb.append(mStreet);
        }
        if (mHouseNumber != null && !mHouseNumber.isEmpty()) {
            // A space joins the house number to the street; without a street the number starts the
            // line.
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(mHouseNumber);
        }
        if (mZip != null && !mZip.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(mZip);
            // The city is checked here only when a zip exists, and it follows the zip after a
            // plain space, not a comma.
            if (mCity != null && !mCity.isEmpty()) {
                sb.append(" ");
                sb.append(mCity);
            }
        } else if (mCity != null && !mCity.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(mCity);
        }
        return sb.toString();
    }

    @SuppressWarnings("unused")
    public String getCity() {
        return mCity;
    }

    /**
     * Setters store values unchanged, with no checks. Every field feeds hashCode, so changing one
     * on an instance already used as a hash key leaves that instance filed under its old hash.
     */
    @SuppressWarnings("unused")
    public void setCity(String city) {
        mCity = city;
    }

    @SuppressWarnings("unused")
    public String getCommissionNumber() {
        return mCommissionNumber;
    }

    @SuppressWarnings("unused")
    public void setCommissionNumber(String commissionNumber) {
        mCommissionNumber = commissionNumber;
    }

    @SuppressWarnings("unused")
    public String getCountry() {
        return mCountry;
    }

    @SuppressWarnings("unused")
    public void setCountry(String country) {
        mCountry = country;
    }

    @SuppressWarnings("unused")
    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    @SuppressWarnings("unused")
    public void setCustomerNumber(String customerNumber) {
        mCustomerNumber = customerNumber;
    }

    @SuppressWarnings("unused")
    public String getEmail() {
        return mEmail;
    }

    @SuppressWarnings("unused")
    public void setEmail(String email) {
        mEmail = email;
    }

    @SuppressWarnings("unused")
    public String getGivenname() {
        return mGivenname;
    }

    @SuppressWarnings("unused")
    public void setGivenname(String givenname) {
        mGivenname = givenname;
    }

    @SuppressWarnings("unused")
    public String getHouseNumber() {
        return mHouseNumber;
    }

    @SuppressWarnings("unused")
    public void setHouseNumber(String houseNumber) {
        mHouseNumber = houseNumber;
    }

    @SuppressWarnings("unused")
    public String getHouseNumberSupplement() {
        return mHouseNumberSupplement;
    }

    @SuppressWarnings("unused")
    public void setHouseNumberSupplement(String houseNumberSupplement) {
        mHouseNumberSupplement = houseNumberSupplement;
    }

    @SuppressWarnings("unused")
    public String getPhone() {
        return mPhone;
    }

    @SuppressWarnings("unused")
    public void setPhone(String phone) {
        mPhone = phone;
    }

    @SuppressWarnings("unused")
    public String getRegion() {
        return mRegion;
    }

    @SuppressWarnings("unused")
    public void setRegion(String region) {
        mRegion = region;
    }

    @SuppressWarnings("unused")
    public String getStreet() {
        return mStreet;
    }

    @SuppressWarnings("unused")
    public void setStreet(String street) {
        mStreet = street;
    }

    @SuppressWarnings("unused")
    public String getSurname() {
        return mSurname;
    }

    @SuppressWarnings("unused")
    public void setSurname(String surname) {
        mSurname = surname;
    }

    @SuppressWarnings("unused")
    public String getTitle() {
        return mTitle;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        mTitle = title;
    }

    @SuppressWarnings("unused")
    public String getZip() {
        return mZip;
    }

    @SuppressWarnings("unused")
    public void setZip(String zip) {
        mZip = zip;
    }

    /**
     * Folds the same fourteen fields as equals, in declaration order, as result = 31 * result +
     * field hash, with null adding 0, so objects equal under equals always hash alike. Overflow
     * wraps silently, as int arithmetic does, and an instance with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = mCity != null ? mCity.hashCode() : 0;
        result = 31 * result + (mCommissionNumber != null ? mCommissionNumber.hashCode() : 0);
        result = 31 * result + (mCountry != null ? mCountry.hashCode() : 0);
        result = 31 * result + (mCustomerNumber != null ? mCustomerNumber.hashCode() : 0);
        result = 31 * result + (mEmail != null ? mEmail.hashCode() : 0);
        result = 31 * result + (mGivenname != null ? mGivenname.hashCode() : 0);
        result = 31 * result + (mHouseNumber != null ? mHouseNumber.hashCode() : 0);
        result = 31 * result + (mHouseNumberSupplement != null ? mHouseNumberSupplement.hashCode() : 0);
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + (mRegion != null ? mRegion.hashCode() : 0);
        result = 31 * result + (mStreet != null ? mStreet.hashCode() : 0);
        result = 31 * result + (mSurname != null ? mSurname.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mZip != null ? mZip.hashCode() : 0);
        return result;
    }
}
