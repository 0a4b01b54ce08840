/*
 * Maps a dealer node of the Firebase Realtime Database to and from Kotlin. A dealer carries two
 * optional data blocks, one supplied by a service and one defined by the user. The read-only
 * getters pick a display value from these blocks, and the service block takes priority. toMap
 * builds the key map used for writes, and identity rests on id alone.
 */
package com.vellavik.apps.frameworks.services.dealers.models

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import java.util.Objects

/**
 * These key constants serve both the property annotations and toMap, so the names used on read and
 * on write cannot drift apart.
 */
private const val ACCOUNT_KEY = "accountKey"
private const val VELLAVIK_PARENT_ACCOUNT_KEY = "vellavikParentAccountKey"
private const val FROM_SERVICE = "fromService"

/**
 * Object representation of a dealer node on the real time database.
 *
 */

// The `accountKey` and `vellavikParentAccountKey` keys are the name of the firebase properties.
// The annotation ensures the serialization matches the property name
class DealerDao(
    @get:Exclude @set:Exclude var id: String? = null, // We handle the id independently
    @get:PropertyName(ACCOUNT_KEY) @set:PropertyName(ACCOUNT_KEY) var accountKey: String? = null,
    @get:PropertyName(VELLAVIK_PARENT_ACCOUNT_KEY) @set:PropertyName(VELLAVIK_PARENT_ACCOUNT_KEY)
    var vellavikParentAccountKey: String? = null,
    @get:PropertyName(FROM_SERVICE) @set:PropertyName(FROM_SERVICE) var fromServiceData: FromServiceDataDao? = null,
    @get:PropertyName(USER_DEFINED) @set:PropertyName(USER_DEFINED)  var userDefinedData: UserDefinedDataDao? = null
) {

    /**
     * Joins displayName and subTitle with a newline, so "A" and "B" give "A\nB". If only one is
     * non-null, that one is returned; if neither is, the result is null.
     */
    val fullName: String?
        get() {
            var name: String? = displayName
            val subtitle = subTitle
            name = if (name != null && subtitle != null) {
                name + "\n" + subtitle
            } else {
                name ?: subtitle
            }
            return name
        }

    /**
     * A present fromServiceData wins even when its name1 is null, in which case the result is
     * null. The user-defined name is used only when fromServiceData is null.
     */
    val displayName: String?
        get() {
            var name: String? = null
            when {
                fromServiceData != null -> name = fromServiceData?.let { it.name1 }
                userDefinedData != null -> name = userDefinedData?.let { it.name }
            }
            return name
        }

    val subTitle: String?
        get() = fromServiceData?.let { it.name2 }

    /**
     * The order of preference is phoneForOrder, then phone, then the user phone. Empty strings are
     * skipped for the first two, but the user phone is returned as is, even if empty or null.
     */
    val displayPhoneNumber: String?
        get() {
            val orderPhone = fromServiceData?.let { it.phoneForOrder }
            val phone = fromServiceData?.let { it.phone }
            val userPhone = userDefinedData?.let { it.phone }
            return when {
                !orderPhone.isNullOrEmpty() -> orderPhone
                !phone.isNullOrEmpty() -> phone
                else -> userPhone
            }
        }

    /**
     * This follows the same fallback as displayPhoneNumber: mailForOrder, then mail, then the user
     * mail as is.
     */
    val displayMail: String?
        get() {
            val orderMail = fromServiceData?.let { it.mailForOrder }
            val mail = fromServiceData?.let { it.mail }
            val userMail = userDefinedData?.let { it.mail }
            return when {
                !orderMail.isNullOrEmpty() -> orderMail
                !mail.isNullOrEmpty() -> mail
                else -> userMail
            }
        }

    /**
     * "1234" and "Town" give "1234 Town". A city with no postal code gives the city alone. A
     * postal code with no city gives null.
     */
    val postalCodeAndCity: String?
        get() {
            val postalCode = fromServiceData?.let { it.postalCode }
            val city = fromServiceData?.let { it.city1 }

            return when {
                !postalCode.isNullOrEmpty() && !city.isNullOrEmpty() -> "$postalCode $city"
                !city.isNullOrEmpty() -> city
                else -> null
            }
        }

    /**
     * Only id is compared, so two objects with different data but the same id are equal, and so
     * are two objects whose ids are both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DealerDao

        if (id != other.id) return false

        return true
    }

    /**
     * This hashes id alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * The nested blocks are converted through their own toMap, and a missing block is written as a
     * null value. The getter-derived values are not included.
     */
    @Exclude
    fun toMap(): Map<String, Any?> {
        return mapOf(
            ACCOUNT_KEY to accountKey,
            VELLAVIK_PARENT_ACCOUNT_KEY to vellavikParentAccountKey,
            FROM_SERVICE to fromServiceData?.toMap(),
            USER_DEFINED to userDefinedData?.toMap()
        )
    }

    /**
     * Unlike the private key constants, this key is public through the companion object.
     */
    companion object {
        const val USER_DEFINED = "userDefined"
    }
}
