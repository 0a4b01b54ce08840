package com.vellavik.common.util.resource

/**
 * A wrapper class for [LocaleResources] that allows for the [resources] to be changed at runtime.
 *
 * @param initialResources The starting localized internal resources, eg. the current device resources.
 */
class WrappedLocaleResources(initialResources: LocaleResources) : LocaleResources {

    /**
     * Mutable so the localized resources can be swapped at runtime; readers always see the current
     * value.
     */
    var resources = initialResources

    override fun getString(resourceId: Int) = resources.getString(resourceId)

    override fun openRawResourceAsString(rawRes: Int): String = resources.openRawResourceAsString(rawRes)
}
