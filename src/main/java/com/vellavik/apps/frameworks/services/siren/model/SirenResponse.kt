/*
 * Gson model of a Siren entity, with typed properties T and nested entities of the same shape. The
 * setters are private, so only deserialization fills the fields, and the helper methods read
 * actions, entities and links by name, relation or class.
 */
package com.vellavik.apps.frameworks.services.siren.model

import com.vellavik.apps.frameworks.services.utils.isTrue
import com.google.gson.annotations.SerializedName

open class SirenResponse<T> {
    /**
     * Defaults to an empty list when the key is absent, so the action lookups need no null check.
     */
    @SerializedName("actions")
    private val _actions: List<Action> = emptyList()

    @SerializedName("class")
    var classes: List<String>? = null
        private set

    /**
     * Nested entities are read as SirenResponse of any properties type, and getEntities and
     * getEntity narrow them by class.
     */
    @SerializedName("entities")
    private val _entities: List<SirenResponse<*>> = emptyList()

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
     * Gives the href of the first link whose rel list contains "self", or null if there are no
     * links or none match.
     */
    fun getSelfLinkHref(): String? {
        return links?.firstOrNull { it.relations?.contains("self").isTrue }?.href
    }

    /**
     * Returns the first action with the given name.
     */
    fun getAction(actionName: String): Action? {
        return _actions.firstOrNull { it.name == actionName }
    }

    /**
     * Returns all actions with the given name.
     */
    fun getActions(actionName: String): List<Action> {
        return _actions.filter { it.name == actionName }
    }

    /**
     * Keeps, in order, each entity whose runtime class is type or a subclass of it, and casts it.
     * The result is empty if none match.
     */
    fun <S : SirenResponse<*>> getEntities(type: Class<S>): List<S> {
        return _entities
            .filter { type.isInstance(it) }
            .map { type.cast(it) }
    }

    fun <S : SirenResponse<*>> getEntity(type: Class<S>): S? {
        return _entities.firstOrNull { type.isInstance(it) }
            ?.let { type.cast(it) }
    }

    /**
     * Returns the first link with the given relation.
     */
    fun getLink(relationName: String): Link? {
        return links?.firstOrNull { it.relations?.contains(relationName).isTrue }
    }

    /**
     * Returns an empty list when links is null, rather than null.
     */
    fun getLinks(relationName: String): List<Link> {
        return links?.filter { it.relations?.contains(relationName).isTrue } ?: emptyList()
    }
}
