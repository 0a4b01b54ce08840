/*
 * Holds an optional label with an optional list of strings and makes the pair Parcelable, so it
 * can be passed in a Bundle or Intent. writeToParcel and the Creator must handle the same fields
 * in the same order.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class StringValueList (val label: String? = null,
                            val values: List<String>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = StringValueList.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(values)
    }

    class Creator: Parcelable.Creator<StringValueList> {
        override fun createFromParcel(parcel: Parcel): StringValueList {
            // Reads the label first and then the list, mirroring writeToParcel; a null list
            // written with writeStringList comes back as null rather than as an empty list.
            return StringValueList(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<StringValueList?> {
            return arrayOfNulls(size)
        }

    }
}
