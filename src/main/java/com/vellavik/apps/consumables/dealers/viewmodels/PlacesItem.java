/*
 * Pairs a place name with a place id; equality and hashing use only the id, so items with
 * different names but the same id collapse into one entry in a set. Null ids are equal to each
 * other and hash to 0.
 */
package com.vellavik.apps.consumables.dealers.viewmodels;

public class PlacesItem {
    private final String mId;
    private final String mName;

    /**
     * The constructor takes the name first and the id second, the reverse of the order in which
     * the fields are declared.
     */
    public PlacesItem(String placeName, String placeId) {
        mName = placeName;
        mId = placeId;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        PlacesItem thatItem = (PlacesItem)that;

        if (mId != null ? !mId.equals(thatItem.mId) : thatItem.mId != null) {
            return false;
        }

        return true;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }
}
