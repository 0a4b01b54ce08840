/*
 * Adds receiver forms that forward to the top-level localizedStringResource overloads; @JvmName
 * gives each JVM method its own name.
 */
package com.vellavik.common.util.resource

import androidx.compose.runtime.Composable
import com.vellavik.multiplatform.utils.resources.StringResFormat

// The receiver forms of localizedStringResource for resource ids and formats, as the screens call
// them (the StringResource form stands beside the function in LocaleResources.kt).

@Composable
@JvmName("localizedStringResourceOfId")
fun Int.localizedStringResource(): String = localizedStringResource(this)

/**
 * A format resource forwards to the overload that takes a StringResFormat.
 */
@Composable
@JvmName("localizedStringResourceOfFormat")
fun StringResFormat.localizedStringResource(): String = localizedStringResource(this)
