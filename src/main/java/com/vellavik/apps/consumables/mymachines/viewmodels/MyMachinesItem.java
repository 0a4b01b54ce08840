/*
 * Wraps one MachineFB for display and adds a checked flag that lives only in this item and starts
 * out false. Most getters pass straight through to the machine, but getName picks the first usable
 * name from three fields. Equality compares every exposed value plus the checked flag. Ordering is
 * left to MachineFB.
 */
package com.vellavik.apps.consumables.mymachines.viewmodels;

import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB;

public class MyMachinesItem implements Comparable<MyMachinesItem> {
    private final MachineFB mMachineFB;
    /**
     * Selection state for edit mode. It is not stored in MachineFB and changes only through
     * toogleCheckedState.
     */
    private boolean mIsChecked;

    public MyMachinesItem(MachineFB machineFB) {
        this.mMachineFB = machineFB;
        this.mIsChecked = false;
    }

    public boolean isRegistered() {
        return mMachineFB.isRegistered();
    }

    public String getSerialNumber() {
        return mMachineFB.getSerialNumber();
    }

    public String getId() {
        return mMachineFB.getId();
    }

    public String getImageUrl() {
        return mMachineFB.getImageURL();
    }

    //handle null string
    public String getName() {
        // Returns the first of product type name, machine type and product name that is neither
        // null nor empty. For example, a null type name and a machine type of "X" give "X". If all
        // three are unusable it returns "", so callers never get null.
        String productTypeName = mMachineFB.getProductTypeName();
        if (productTypeName != null && productTypeName.isEmpty() == false) {
            return productTypeName;
        }

        String machineType = mMachineFB.getMachineType();
        if (machineType != null && machineType.isEmpty() == false) {
            return machineType;
        }

        String productName = mMachineFB.getProductName();
        if (productName != null && productName.isEmpty() == false) {
            return mMachineFB.getProductName();
        }

        return "";
    }

    public String getMachineChapterLink() {
        return mMachineFB.getMachineChapterLink();
    }

    public String getSalesProductNumber() {
        return mMachineFB.getSalesProductNumber();
    }

    public String getMasterProductId() {
        return mMachineFB.getMasterProductId();
    }

    public boolean isVisible() {
        return mMachineFB.isVisible();
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void toogleCheckedState() {
        mIsChecked = !mIsChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyMachinesItem that = (MyMachinesItem) o;

        // Comparison goes through the getters, so names are compared after the getName fallback.
        // Two items whose raw names differ but resolve to the same name still match here.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getMachineChapterLink() != null ? !getMachineChapterLink().equals(that.getMachineChapterLink()) : that.getMachineChapterLink() != null)
            return false;
        if (getSalesProductNumber() != null ? !getSalesProductNumber().equals(that.getSalesProductNumber()) : that.getSalesProductNumber() != null)
            return false;
        if (getMasterProductId() != null ? !getMasterProductId().equals(that.getMasterProductId()) : that.getMasterProductId() != null)
            return false;
        if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null)
            return false;
        if (isRegistered() != that.isRegistered()) return false;
        if (isVisible() != that.isVisible()) return false;
        // The checked flag is part of equality, so toggling an item makes it unequal to an
        // otherwise identical unchecked one.
        return (mIsChecked == that.isChecked());
    }

    @Override
    public int hashCode() {
        // The checked flag shifts the hash by 31, so an item should not be toggled while it is a
        // key in a hash-based collection.
        int result = 31 * (mIsChecked ? 1 : 0);
        result = result + (mMachineFB != null ? mMachineFB.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(MyMachinesItem myMachinesItem) {
        // Order comes only from MachineFB and ignores the checked flag, so this can return 0 for
        // items that equals treats as different.
        return mMachineFB.compareTo(myMachinesItem.mMachineFB);
    }
}
