/*
 * Carries a product model's information text through a Parcel, with every part optional.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * The information text section of a product model: slogan, competence depiction, strengths and
 * benefits, and free text.
 */
data class InformationText(val slogan: String? = null,
                           val competenceDepiction: String? = null,
                           val strengthsAndBenefits: List<String>? = null,
                           val freeText: List<String>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = InformationText.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in the order createFromParcel reads them: two strings, then two
        // string lists.
        parcel.writeString(slogan)
        parcel.writeString(competenceDepiction)
        // A null list goes through writeStringList and createStringArrayList as null, not as an
        // empty list.
        parcel.writeStringList(strengthsAndBenefits)
        parcel.writeStringList(freeText)
    }

    class Creator : Parcelable.Creator<InformationText> {
        override fun createFromParcel(parcel: Parcel): InformationText {
            return InformationText(parcel.readString(), parcel.readString(),
                    parcel.createStringArrayList(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<InformationText?> {
            return arrayOfNulls(size)
        }
    }
}
