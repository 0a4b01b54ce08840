/*
 * Adapts JSON arrays to List<T> when the element type is known only as a runtime Class.
 */
package com.vellavik.common.extension

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

fun <T> Moshi.listAdapter(elementType: Class<T>): JsonAdapter<List<T>> =
    adapter(Types.newParameterizedType(List::class.java, elementType))
