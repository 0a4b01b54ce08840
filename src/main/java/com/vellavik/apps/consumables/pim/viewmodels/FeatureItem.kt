/*
 * Carries the three optional strings of one feature through a Parcel, writing and reading them in
 * the same order.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * One feature of a product model: title, description and icon image.
 */
data class FeatureItem(val title: String? = null,
                       val description: String? = null,
                       val imageUrl: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = FeatureItem.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel, or the values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<FeatureItem> {
        override fun createFromParcel(parcel: Parcel): FeatureItem {
            return FeatureItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FeatureItem?> {
            return arrayOfNulls(size)
        }
    }
}
