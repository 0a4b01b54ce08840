/*
 * Presents one stored dealer for a list by merging two optional sources of data. User-defined data
 * wins for name, mail and phone when it is non-empty, and data from the service supplies the
 * address fields and the fallback values. Every getter reads the dealer afresh, so changes to the
 * underlying objects show on the next call. The checked flag starts false and is flipped by
 * toogleCheckedState; equals compares that flag plus the resolved name, mail and phone, while
 * hashCode delegates to the dealer.
 */
package com.vellavik.apps.consumables.dealers.viewmodels;

import com.vellavik.apps.frameworks.services.dealers.models.DealerDao;
import com.vellavik.apps.frameworks.services.dealers.models.FromServiceDataDao;
import com.vellavik.apps.frameworks.services.dealers.models.UserDefinedDataDao;

public class DealersItem {
    private final DealerDao mDealer;
    /**
     * Always starts false in the constructor and is never read from the dealer.
     */
    private boolean mIsChecked;

    public DealersItem(DealerDao dealer) {
        mDealer = dealer;
        mIsChecked = false;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        DealersItem thatItem = (DealersItem)that;

        if (mIsChecked != thatItem.mIsChecked) {
            return false;
        }
        // Compares values resolved through the getters, so an item with an empty user name and an
        // item with no user data at all are equal when their service names match.
        if (getName() != null ? !getName().equals(thatItem.getName()) : thatItem.getName() != null) {
            return false;
        }
        if (getMail() != null ? !getMail().equals(thatItem.getMail()) : thatItem.getMail() != null) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(thatItem.getPhone()) : thatItem.getPhone() != null) {
            return false;
        }

        return true;
    }

    public String getCity() {
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();
        return fromServiceData != null ? fromServiceData.getCity1() : null;
    }

    public String getCountry() {
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();
        return fromServiceData != null ? fromServiceData.getCountry() : null;
    }

    public String getId() { return mDealer.getId(); }

    /**
     * Mail is resolved in three steps: a non-empty user mail, then a non-empty order mail from the
     * service data, then the plain service mail, which may itself be null or empty. Example: user
     * mail "", order mail null and service mail "M" return "M". With no service data and no usable
     * user mail the result is null.
     */
    public String getMail() {
        UserDefinedDataDao userDefinedData = mDealer.getUserDefinedData();
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();

        if (userDefinedData != null && userDefinedData.getMail() != null && !userDefinedData.getMail().isEmpty()) {
            return userDefinedData.getMail();
        }

        if (fromServiceData != null) {
            if (fromServiceData.getMailForOrder() != null && !fromServiceData.getMailForOrder().isEmpty()) {
                return fromServiceData.getMailForOrder();
            } else {
                return fromServiceData.getMail();
            }
        }

        return null;
    }

    /**
     * Returns a non-empty user name, else the service name1, which may be null or empty; returns
     * null when neither source is present.
     */
    public String getName() {
        UserDefinedDataDao userDefinedData = mDealer.getUserDefinedData();
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();

        if (userDefinedData != null && userDefinedData.getName() != null && !userDefinedData.getName().isEmpty()) {
            return userDefinedData.getName();
        }

        return (fromServiceData != null) ? fromServiceData.getName1() : null;
    }

    /**
     * Uses the same three-step fallback as getMail, trying the order phone before the plain phone.
     */
    public String getPhone() {
        UserDefinedDataDao userDefinedData = mDealer.getUserDefinedData();
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();

        if (userDefinedData != null && userDefinedData.getPhone() != null && !userDefinedData.getPhone().isEmpty()) {
            return userDefinedData.getPhone();
        }

        if (fromServiceData != null) {
            if (fromServiceData.getPhoneForOrder() != null && !fromServiceData.getPhoneForOrder().isEmpty()) {
                return fromServiceData.getPhoneForOrder();
            } else {
                return fromServiceData.getPhone();
            }
        }

        return null;
    }

    public String getPostalCode() {
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();
        return fromServiceData != null ? fromServiceData.getPostalCode() : null;
    }

    /**
     * Falls back to the region key only when the region is null; an empty region string is
     * returned as it is, unlike the emptiness checks on name, mail and phone.
     */
    public String getRegion() {
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();
        if (fromServiceData != null) {
            if (fromServiceData.getRegion() != null) {
                return fromServiceData.getRegion();
            } else {
                return fromServiceData.getRegionKey();
            }
        }

        return null;
    }

    public String getStreetAndHouseNumber() {
        FromServiceDataDao fromServiceData = mDealer.getFromServiceData();
        return fromServiceData != null ? fromServiceData.getStreetAndHouseNumber() : null;
    }

    @Override
    public int hashCode() {
        // Uses the dealer's own hashCode; the checked flag is not part of it.
        return mDealer.hashCode();
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void toogleCheckedState() {
        mIsChecked = !mIsChecked;
    }
}
