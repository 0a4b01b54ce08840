/*
 * Base for RecyclerView rows; subclasses may override id and return any enum constant as their
 * view type.
 */
package com.vellavik.common.util.list

/**
 * An item of a list shown in a RecyclerView: its id tells items apart, its view type picks the row
 * layout that shows it.
 */
abstract class ListItem(open val id: String?) {
    abstract fun getViewType(): Enum<*>
}
