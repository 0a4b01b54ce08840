package com.vellavik.common.util.resource

import androidx.compose.runtime.Composable
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.StringResource

// The receiver forms of localizedStringResource, as the screens call them.

@Composable
@JvmName("localizedStringResourceOfStringResource")
fun StringResource.localizedStringResource(): String = localizedStringResource(this)

@Composable
@JvmName("localizedStringResourceOfId")
fun Int.localizedStringResource(): String = localizedStringResource(this)

@Composable
@JvmName("localizedStringResourceOfFormat")
fun StringResFormat.localizedStringResource(): String = localizedStringResource(this)
