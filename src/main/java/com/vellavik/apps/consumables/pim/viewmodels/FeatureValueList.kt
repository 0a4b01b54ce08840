/*
 * Carries a label and a list of FeatureItem values through a Parcel. Each element is written with
 * its own writeToParcel and rebuilt with FeatureItem.CREATOR.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * The features section of a product model: its label and feature items.
 */
data class FeatureValueList(val label: String? = null,
                            val values: List<FeatureItem>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = FeatureValueList.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A null list is written as a marker and read back as null by createTypedArrayList, so an
        // absent list survives the round trip.
        parcel.writeTypedList(values)
    }

    class Creator : Parcelable.Creator<FeatureValueList> {
        override fun createFromParcel(parcel: Parcel): FeatureValueList {
            return FeatureValueList(parcel.readString(), parcel.createTypedArrayList(FeatureItem.CREATOR))
        }

        override fun newArray(size: Int): Array<FeatureValueList?> {
            return arrayOfNulls(size)
        }
    }
}
