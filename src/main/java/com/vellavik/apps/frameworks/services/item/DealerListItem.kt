/*
 * Defines a sealed family of dealer list items in which each subclass passes a fixed ListType to
 * the parent, and that enum is returned as the row's view type. All variants share the same
 * nullable address fields. ForTextSearch adds an account key, and ForMap adds distance, branch and
 * service lists and sorts by distance.
 */
package com.vellavik.apps.frameworks.services.item

import com.vellavik.common.util.list.ListItem

/**
 * The ListItem used for the dealer-list/dealer-map and dealer text search.
 * The viewType is different for each list.
 */
sealed class DealerListItem(
    id: String?,
    private val listType: ListType
) : ListItem(id) {

    enum class ListType {
        OVERVIEW, MAP, TEXT_SEARCH
    }

    /**
     * The view type depends only on the subclass, so every ForMap item reports MAP whatever its
     * data.
     */
    override fun getViewType(): Enum<*> = listType

    /**
     * Redeclaring id as abstract makes each data class hold it as a constructor property, so it
     * takes part in equals, hashCode and copy.
     */
    abstract override val id: String?
    abstract val name: String?
    abstract val streetAndHouseNumber: String?
    abstract val postalCodeAndCity: String?
    abstract val location: String?

    data class ForOverview(
        override val id: String?,
        override val name: String?,
        override val streetAndHouseNumber: String?,
        override val postalCodeAndCity: String?,
        override val location: String?
    ) : DealerListItem(id, ListType.OVERVIEW)

    data class ForTextSearch(
        override val id: String?,
        override val name: String?,
        override val streetAndHouseNumber: String?,
        override val postalCodeAndCity: String?,
        override val location: String?,
        val accountKey: String?
    ) : DealerListItem(id, ListType.TEXT_SEARCH)

    /**
     * Ordering looks only at distanceToTarget, so two items at equal distance compare as 0 even
     * when equals is false. For example, sorted() puts a 1.0f item before a 2.5f item.
     */
    data class ForMap(
        override val id: String?,
        override val name: String?,
        override val streetAndHouseNumber: String?,
        override val postalCodeAndCity: String?,
        override val location: String?,
        val distanceToTarget: Float,
        val branchList: List<String>,
        val serviceList: List<String>
    ) : DealerListItem(id, ListType.MAP), Comparable<ForMap> {

        /**
         * The natural order from [Comparable] sorts by distance to the target.
         */
        override fun compareTo(other: ForMap) = distanceToTarget.compareTo(other.distanceToTarget)
    }
}
