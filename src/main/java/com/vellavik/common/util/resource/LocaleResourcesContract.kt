/*
 * Declares the app-language lookups that screens use, and the Provider the application implements
 * to hand out the current instance.
 */
package com.vellavik.common.util.resource

/**
 * Strings and raw files in the language the user chose in the app, which may differ from the
 * phone's.
 */
interface LocaleResources {
    fun getString(resourceId: Int): String
    fun openRawResourceAsString(rawRes: Int): String

    /**
     * Implemented by the application, which hands out its current locale resources.
     */
    interface Provider {
        val localeResources: LocaleResources
    }
}
