/*
 * Parcelable value holding a supply category's id, title and image URL, each of which may be null.
 * writeToParcel and the Creator form a pair that must stay in step: adding a field means writing
 * and reading it at the same position in both.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class SupplyCategory(val id: String?,
                          val title: String?,
                          val imageUrl: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = SupplyCategory.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    class Creator: Parcelable.Creator<SupplyCategory> {
        override fun createFromParcel(parcel: Parcel): SupplyCategory {
            // Constructor arguments are read in write order (id, title, imageUrl); swapping two of
            // them would silently exchange values because all three are strings.
            return SupplyCategory(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SupplyCategory?> {
            return arrayOfNulls(size)
        }

    }
}
