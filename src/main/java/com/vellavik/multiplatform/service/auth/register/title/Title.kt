package com.vellavik.multiplatform.service.auth.register.title

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a user's title or salutation used in registration.
 *
 * Each entry is mapped to a string resource for localized display, and
 * serialized using explicit @SerialName annotations.
 *
 * @property stringResource Localized string (e.g., "Mr.", "Ms.", "Other")
 */
@Serializable
enum class Title(
    val stringResource: StringResFormat
) {
    /**
     * Fallback/default value when no title is selected.
     */
    @SerialName("Unknown")
    None(StringResFormat(MR.strings.unknown_error_title)),

    /**
     * Represents a female-associated title ("Ms.").
     */
    @SerialName("Female")
    Ms(StringResFormat(MR.strings.title_ms)),

    /**
     * Represents a male-associated title ("Mr.").
     */
    @SerialName("Male")
    Mr(StringResFormat(MR.strings.title_mr)),

    /**
     * Represents a title for diverse or unspecified gender identities ("Diverse").
     */
    @SerialName("Diverse")
    Other(StringResFormat(MR.strings.title_other)),
}
