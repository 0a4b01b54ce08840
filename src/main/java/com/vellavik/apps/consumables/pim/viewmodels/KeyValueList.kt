/*
 * Carries a label and its key-value pairs through a Parcel. The pairs are the service's own
 * PimKeyValuePair objects, parcelled one element at a time.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimKeyValuePair

/**
 * The technical data section of a product model: its label and key-value pairs.
 */
data class KeyValueList(val label: String? = null,
                        val values: List<PimKeyValuePair>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = KeyValueList.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Each pair is written by its own writeToParcel and read back through
        // PimKeyValuePair.CREATOR, and a null list stays null.
        parcel.writeTypedList(values)
    }

    class Creator : Parcelable.Creator<KeyValueList> {
        override fun createFromParcel(parcel: Parcel): KeyValueList {
            return KeyValueList(parcel.readString(), parcel.createTypedArrayList(PimKeyValuePair.CREATOR))
        }

        override fun newArray(size: Int): Array<KeyValueList?> {
            return arrayOfNulls(size)
        }
    }
}
