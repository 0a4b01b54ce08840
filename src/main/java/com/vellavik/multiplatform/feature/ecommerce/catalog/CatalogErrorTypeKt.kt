/*
 * Maps a throwable to a CatalogErrorType: Network when MainErrorType classifies it as
 * NetworkError, otherwise General, never None.
 */
@file:JvmName("CatalogErrorTypeKt")

package com.vellavik.multiplatform.feature.ecommerce.catalog

import com.vellavik.multiplatform.utils.MainErrorType

fun getCatalogError(throwable: Throwable) = when (MainErrorType(throwable)) {
    is MainErrorType.NetworkError -> CatalogErrorType.Network
    else -> CatalogErrorType.General
}
