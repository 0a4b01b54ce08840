/*
 * Holds a dealer record whose fields are serialized under fixed key names, with one block of data
 * from a service and one entered by a user. The display getters read the service block first and
 * fall back to the user block, and getFullName and getPostalCodeAndCity build their text from the
 * other getters. toMap writes the same four keys the serializer uses. Equality rests on id alone.
 */
package com.vellavik.firebase.dealer

import com.vellavik.firebase.FirebaseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DealerDao(

    @SerialName(value = ACCOUNT_KEY)
    var accountKey: String? = null,
    @SerialName(value = VELLAVIK_PARENT_ACCOUNT_KEY)
    var vellavikParentAccountKey: String? = null,

    @SerialName(value = FROM_SERVICE)
    var fromServiceData: FromServiceDataDao? = null,
    @SerialName(value = USER_DEFINED)
    var userDefinedData: UserDefinedDataDao? = null,

    ) {

    /**
     * Sole basis of equals and hashCode, so two dealers whose ids are both null count as equal.
     * toMap leaves it out.
     */
    var id: String? = null

    fun getFullName(): String? {
        val displayName = getDisplayName()
        val subtitle = getSubtitle()

        // For example, display name "A" with subtitle "B" gives "A\nB", and a null display name
        // with subtitle "B" gives "B".
        return when {
            displayName == null && subtitle == null -> null
            displayName == null -> subtitle
            subtitle != null -> "$displayName\n$subtitle"
            else -> displayName
        }
    }

    fun getDisplayName(): String? {
        return when {
            // When the service block exists, its name1 is returned even if it is null, and the
            // user-defined name is not read.
            this.fromServiceData != null -> (fromServiceData ?: throw FirebaseException.MissingField(
                "not specified"
            )).name1
            this.userDefinedData != null -> (userDefinedData
                ?: throw FirebaseException.MissingField("not specified")).name
            else -> null
        }
    }

    fun getSubtitle(): String? = fromServiceData?.name2

    // Order-specific contact data wins over the general one, user-defined data is the last fallback
    fun getDisplayPhoneNumber(): String? {
        return when {
            // Unlike getDisplayName, an empty string here counts as absent and moves on to the
            // next source. The user-defined phone is returned as is, even when null or empty.
            !fromServiceData?.phoneForOrder.isNullOrEmpty() ->
                (fromServiceData ?: throw FirebaseException.MissingField("not specified")).phoneForOrder
            !fromServiceData?.phone.isNullOrEmpty() ->
                (fromServiceData ?: throw FirebaseException.MissingField("not specified")).phone
            this.userDefinedData != null ->
                (userDefinedData ?: throw FirebaseException.MissingField("not specified")).phone
            else -> null
        }
    }

    fun getDisplayMail(): String? {
        return when {
            // Falls back in the same order as the phone lookup.
            !fromServiceData?.mailForOrder.isNullOrEmpty() ->
                (fromServiceData ?: throw FirebaseException.MissingField("not specified")).mailForOrder
            !fromServiceData?.mail.isNullOrEmpty() ->
                (fromServiceData ?: throw FirebaseException.MissingField("not specified")).mail
            this.userDefinedData != null ->
                (userDefinedData ?: throw FirebaseException.MissingField("not specified")).mail
            else -> null
        }
    }

    fun getPostalCode(): String? {
        // An empty postal code yields null rather than "".
        return if (!fromServiceData?.postalCode.isNullOrEmpty()) {
            (fromServiceData ?: throw FirebaseException.MissingField("not specified")).postalCode.toString()
        } else null
    }

    fun getCity(): String? {
        return if (!fromServiceData?.city1.isNullOrEmpty()) {
            (fromServiceData ?: throw FirebaseException.MissingField("not specified")).city1.toString()
        } else null
    }

    fun getPostalCodeAndCity(): String? = when {
        // If either part is missing, the city alone is returned, which may be null. For example,
        // "1234" and "Oslo" give "1234 Oslo", and a postal code with no city gives null.
        getPostalCode() == null || getCity() == null -> getCity()
        else -> getPostalCode() + " " + getCity()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DealerDao

        return id == other.id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    /**
     * Nested blocks that are null stay null under their key rather than being dropped.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            ACCOUNT_KEY to accountKey,
            VELLAVIK_PARENT_ACCOUNT_KEY to vellavikParentAccountKey,
            FROM_SERVICE to fromServiceData?.toMap(),
            USER_DEFINED to userDefinedData?.toMap(),
        )
    }


    companion object {
        private const val ACCOUNT_KEY = "accountKey"
        private const val VELLAVIK_PARENT_ACCOUNT_KEY = "vellavikParentAccountKey"
        private const val FROM_SERVICE = "fromService"
        const val USER_DEFINED = "userDefined"
    }
}
