package com.vellavik.common.app

import androidx.compose.runtime.staticCompositionLocalOf
import com.vellavik.multiplatform.mvvm.Subject

/**
 * Reading this without a provided value throws, so screens need an enclosing provider.
 */
val LocalLoadingSubject = staticCompositionLocalOf<Subject<Boolean>> { error("Loading not provided") }
