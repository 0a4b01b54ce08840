/*
 * Holds an application category's url, title and image URL. It is parcelable so it can travel in
 * an intent extra or in fragment arguments to the screens that list its machine chapters.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class ApplicationCategory(val url: String?,
                               val title: String?,
                               val imageUrl: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ApplicationCategory.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    class Creator: Parcelable.Creator<ApplicationCategory> {
        override fun createFromParcel(parcel: Parcel): ApplicationCategory {
            return ApplicationCategory(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApplicationCategory?> {
            return arrayOfNulls(size)
        }
    }
}
