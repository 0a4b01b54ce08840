/*
 * Wraps one search string, which may be null, as a value.
 */
package com.vellavik.apps.consumables.pim

data class SearchQuery(val query: String?)
