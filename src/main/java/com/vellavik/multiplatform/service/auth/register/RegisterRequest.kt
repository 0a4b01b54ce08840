/*
 * Holds the account fields sent to register, serialized with kotlinx.serialization; companyName
 * and title may be null.
 */
package com.vellavik.multiplatform.service.auth.register

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    @SerialName("gender") val title: Title?,
    val firstName: String,
    val lastName: String,
    val naturalPerson: Boolean,
    val companyName: String?,
    val advertisingConsent: Boolean,
    val locale: String,
    val redirectUri: String,
)
