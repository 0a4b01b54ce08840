package com.vellavik.common.util.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.StringResource

/**
 * @param stringResource The string resource to fetch. Use [StringResource.resourceId] to access the underlying resource id.
 * @return The string resource in the current language
 */
@Composable
fun localizedStringResource(stringResource: StringResource): String {
    // Delegates to the Int overload, so a zero resourceId yields an empty string here too.
    return localizedStringResource(stringResource.resourceId)
}

/**
 * The same lookup as [localizedStringResource], called on the resource itself.
 */
@Composable
@JvmName("localizedStringResourceOf")
fun StringResource.localizedStringResource(): String = localizedStringResource(this)

/**
 * @param resourceId The string resource id to fetch.
 * @return The string resource in the current language
 */
@Composable
fun localizedStringResource(resourceId: Int): String {
    // The application context is used because only it may act as LocaleResources.Provider.
    val context = LocalContext.current.applicationContext
    val localeResources = (context as? LocaleResources.Provider)?.localeResources

    return when {
        // Zero is never a valid resource id; an empty string avoids a lookup failure.
        resourceId == 0 -> ""
        // As fallback, return system resource without specified locale information
        else -> localeResources?.getString(resourceId) ?: stringResource(resourceId)
    }
}

/**
 * @param stringResFormat The format string with its format args to fetch. Use [StringResFormat.stringRes] to access the underlying string resource.
 * @return The string resource in the current language
 */
@Composable
fun localizedStringResource(stringResFormat: StringResFormat): String {
    // Formats with the default locale; the arg count must match the placeholders or String.format
    // throws.
    return String.format(localizedStringResource(stringResFormat.stringRes), *stringResFormat.values)
}
