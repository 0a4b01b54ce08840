/*
 * Holds a machine chapter's url, title and image URL. ApplicationCategoryPresenter builds it from
 * each service chapter's self link, and it is parcelable so it can be handed to the next screen.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class MachineChapter(val url: String?,
                          val title: String?,
                          val imageUrl: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = MachineChapter.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order matches createFromParcel: url, title, then image URL.
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    class Creator: Parcelable.Creator<MachineChapter> {
        override fun createFromParcel(parcel: Parcel): MachineChapter {
            return MachineChapter(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MachineChapter?> {
            return arrayOfNulls(size)
        }
    }
}
