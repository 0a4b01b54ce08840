/*
 * Fixes T to SubEntityProperties, giving a concrete Class for getEntities and getEntity.
 */
package com.vellavik.apps.consumables.services.siren.model

class SubEntity : SirenResponse<SubEntityProperties>()
