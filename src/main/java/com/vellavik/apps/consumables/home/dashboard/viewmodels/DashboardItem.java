/*
 * Immutable model for one dashboard tile. A tile is either fixed, described by drawable and string
 * resources, or wraps a saved machine, whose image URL, name, sales number and chapter link are
 * read from it. Value equality over all these fields lets list updates compare tiles by content
 * rather than identity.
 */
package com.vellavik.apps.consumables.home.dashboard.viewmodels;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;

public class DashboardItem {
    /**
     * Tile kinds. The constructors store whatever int they are given without checking it, so
     * callers must pass one of these.
     */
    public static final int VIEW_TYPE_ADD = 0;
    public static final int VIEW_TYPE_CATALOG = 1;
    public static final int VIEW_TYPE_SCANNER = 2;
    public static final int VIEW_TYPE_MACHINE = 3;

    private final int mType;
    @DrawableRes
    private final int mImageRes;
    @StringRes
    private final int mDescriptionRes;

    private final MyMachinesItem mMyMachine;

    public DashboardItem(int type, @DrawableRes int imageRes, @StringRes int descriptionRes) {
        mType = type;
        mImageRes = imageRes;
        mDescriptionRes = descriptionRes;
        // Resource tiles carry no machine, so every machine getter below returns null for them.
        mMyMachine = null;
    }

    public DashboardItem(int type, MyMachinesItem myMachinesItem) {
        mType = type;
        mMyMachine = myMachinesItem;
        // -1 marks the resources as absent for machine tiles; it is not a valid resource id, so it
        // must not be passed to resource loaders.
        mImageRes = -1;
        mDescriptionRes = -1;
    }

    public int getDescriptionRes() {
        return mDescriptionRes;
    }

    public int getImageRes() {
        return mImageRes;
    }

    public String getImageUrl() {
        return mMyMachine != null ? mMyMachine.getImageUrl() : null;
    }

    public String getProductName() {
        return mMyMachine != null ? mMyMachine.getName() : null;
    }

    public String getSalesProductNumber() {
        return mMyMachine != null ? mMyMachine.getSalesProductNumber() : null;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mMyMachine != null ? mMyMachine.getMachineChapterLink() : null;
    }

    /**
     * Compares the machine through its getters rather than by reference. Two tiles wrapping
     * different MyMachinesItem objects with equal image URL, name, sales number and link are
     * therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DashboardItem that = (DashboardItem) o;

        if (mDescriptionRes != that.mDescriptionRes) return false;
        if (mImageRes != that.mImageRes) return false;
        if (mType != that.mType) return false;
        if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)
            return false;
        if (getProductName() != null ? !getProductName().equals(that.getProductName()) : that.getProductName() != null)
            return false;
        if (getSalesProductNumber() != null ? !getSalesProductNumber().equals(that.getSalesProductNumber()) : that.getSalesProductNumber() != null)
            return false;
        return getUrl() != null ? getUrl().equals(that.getUrl()) : that.getUrl() == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals checks in the usual multiply-by-31 chain, so equal
        // tiles hash alike; a null string contributes 0.
        int result = mDescriptionRes;
        result = 31 * result + mImageRes;
        result = 31 * result + mType;
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getProductName() != null ? getProductName().hashCode() : 0);
        result = 31 * result + (getSalesProductNumber() != null ? getSalesProductNumber().hashCode() : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        return result;
    }
}
