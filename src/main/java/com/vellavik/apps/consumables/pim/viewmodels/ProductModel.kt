/*
 * Carries one product's catalogue data and lets it travel between Android components as a Parcel.
 * writeToParcel writes every constructor property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable nested object is preceded by an int flag of 1 or 0 that tells the reader whether
 * the object follows. The display name fullname is built once at construction from the name and
 * type name, and isSelected is the only mutable state, flipped by toggleSelection.
 */
package com.vellavik.apps.consumables.pim.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class ProductModel @JvmOverloads constructor(
    val productName: String?,
    val productTypeName: String?,
    val salesProductNumber: String,
    val url: String?,
    val productImageUrl: String?,
    val image360Url: String? = null,
    val applicationCategory: String? = null,
    val applicationImageUrls: List<String>? = null,
    val compatibleProducts: String? = null,
    val price: String? = null,
    val priceWithTaxes: String? = null,
    val ean: String? = null,
    val scopeOfDelivery: StringValueList? = null,
    val informationText: InformationText? = null,
    val areasOfUse: StringValueList? = null,
    val features: FeatureValueList? = null,
    val technicalData: KeyValueList? = null,
    val isMachine: Boolean,
    var isSelected: Boolean = false
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductModel> {
            // Rebuilds the model by reading values in the order writeToParcel wrote them;
            // salesProductNumber is non-null, so a null string at that position throws here.
            override fun createFromParcel(parcel: Parcel): ProductModel {
                return ProductModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) StringValueList.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) InformationText.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) StringValueList.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) FeatureValueList.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) KeyValueList.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    val fullname: String

    init {
        // Joins the non-empty parts with a space: name "Drill" and type "X2" give "Drill X2", type
        // "X2" alone gives "X2", and with both null or empty the result is an empty string.
        fullname = when {
            !productName.isNullOrEmpty() && !productTypeName.isNullOrEmpty() -> "$productName $productTypeName"
            !productTypeName.isNullOrEmpty() -> "$productTypeName"
            !productName.isNullOrEmpty() -> "$productName"
            else -> ""
        }
    }
    // Because isSelected is a constructor property of a data class, flipping it also changes
    // equals and hashCode for this instance.
    fun toggleSelection() {
        isSelected = !isSelected
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productTypeName)
        parcel.writeString(salesProductNumber)
        parcel.writeString(url)
        parcel.writeString(productImageUrl)
        parcel.writeString(image360Url)
        parcel.writeString(applicationCategory)
        parcel.writeStringList(applicationImageUrls)
        parcel.writeString(compatibleProducts)
        parcel.writeString(price)
        parcel.writeString(priceWithTaxes)
        parcel.writeString(ean)
        // A 1 before the nested object marks it present and a lone 0 marks it null, matching the
        // readInt checks in createFromParcel.
        scopeOfDelivery?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        informationText?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        areasOfUse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        features?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        technicalData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Booleans are stored as the ints 1 or 0 and restored by comparing with zero, with
        // isSelected written last.
        parcel.writeInt(if (isMachine) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0) // Write selection state
    }

}
