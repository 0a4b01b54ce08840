/*
 * Maps a Siren entity with properties of type T, and offers lookups for its actions, nested
 * entities and links. Gson fills the fields, and the private setters leave callers read-only
 * access. Every lookup scans its list in order and returns either the first match or all matches.
 */
package com.vellavik.apps.consumables.services.siren.model

import com.google.gson.annotations.SerializedName

open class SirenResponse<T> {

    @SerializedName("actions")
    private val actions: List<Action> = emptyList()

    @SerializedName("class")
    var classes: List<String>? = null
        private set

    @SerializedName("entities")
    private val entities: List<SirenResponse<*>> = emptyList()

    @SerializedName("links")
    var links: List<Link>? = null
        private set

    @SerializedName("properties")
    var properties: T? = null
        private set

    @SerializedName("rel")
    var relations: List<String>? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    /**
     * Gives the href of the first link whose relations include "self", and null if there is no
     * such link or its href is null.
     */
    val selfLinkHref: String?
        get() = this.getLinks("self").firstOrNull()?.href

    fun getAction(actionName: String): Action? {
        return actions.firstOrNull { it.name == actionName }
    }

    fun getActions(actionName: String): List<Action> {
        return actions.filter { it.name == actionName }
    }

    /**
     * Keeps only entities whose runtime class is clazz or a subclass of it, and is empty when none
     * match.
     */
    fun <S : SirenResponse<*>> getEntities(clazz: Class<S>): List<S> {
        return entities
            .filter { resp -> clazz.isInstance(resp) }
            .map { resp -> clazz.cast(resp) }
    }

    fun <S : SirenResponse<*>> getEntity(clazz: Class<S>): S? {
        return (entities.firstOrNull { resp -> clazz.isInstance(resp) })?.let { resp -> clazz.cast(resp) }
    }

    fun getLink(relationName: String): Link? {
        // A link with null relations never matches, and a null links list gives null.
        return links?.firstOrNull {
            it.relations?.contains(relationName) == true
        }
    }

    fun getLinks(relationName: String): List<Link> {
        return links?.filter {
            it.relations?.contains(relationName) == true
        } ?: emptyList()
    }
}
