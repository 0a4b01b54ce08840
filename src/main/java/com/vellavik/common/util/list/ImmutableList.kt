/*
 * Wraps a list for Compose and delegates every List call to it.
 */
package com.vellavik.common.util.list

import androidx.compose.runtime.Immutable

/**
 * A read-only list that Compose can treat as stable: it holds its own copy of the items.
 */
@Immutable
class ImmutableList<T>(private val items: List<T>) : List<T> by items {
    /**
     * ImmutableList(listOf(1, 2)) equals listOf(1, 2), since the wrapped list is what gets
     * compared with other.
     */
    override fun equals(other: Any?): Boolean = items == other
    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = items.toString()
}

/**
 * toList() copies, so later changes to the receiver don't show through.
 */
fun <T> List<T>.toImmutableList(): ImmutableList<T> = ImmutableList(toList())
