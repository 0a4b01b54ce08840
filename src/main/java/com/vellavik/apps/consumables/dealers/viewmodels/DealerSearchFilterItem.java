/*
 * Holds one selectable search filter: a display name id, a filter code, a country and a checked
 * flag that callers change with setChecked or toggleCheckedState. Identity rests only on the
 * display name id, which equals, hashCode and getId all use, so two items with the same id but
 * different codes or countries count as equal.
 */
package com.vellavik.apps.consumables.dealers.viewmodels;

import com.vellavik.apps.frameworks.services.Country;

public class DealerSearchFilterItem {
    private final int mDisplayNameId;
    private final String mFilterCode;
    private final Country mCountry;
    /**
     * The only mutable field, and it takes no part in equals or hashCode, so toggling an item kept
     * in a HashSet or used as a map key does not move it.
     */
    private boolean mIsChecked;

    public DealerSearchFilterItem(int displayNameId, String filterCode, Country country, boolean isChecked) {
        mDisplayNameId = displayNameId;
        mFilterCode = filterCode;
        mCountry = country;
        mIsChecked = isChecked;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        DealerSearchFilterItem thatItem = (DealerSearchFilterItem)that;

        if (mDisplayNameId != thatItem.mDisplayNameId) {
            return false;
        }

        return true;
    }

    /**
     * Reads the code from the country given at construction, so a null country makes this call
     * throw NullPointerException.
     */
    public String getCountryCode() { return mCountry.getCode(); }

    public int getDisplayNameId() {
        return mDisplayNameId;
    }

    public String getFilterCode() {
        return mFilterCode;
    }

    public int getId() {
        return mDisplayNameId;
    }

    @Override
    public int hashCode() {
        return mDisplayNameId;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
    }

    public void toggleCheckedState() {
        mIsChecked = !mIsChecked;
    }
}
