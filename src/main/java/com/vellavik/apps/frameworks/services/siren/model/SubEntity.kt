/*
 * Concrete SirenResponse subtype with empty properties, usable as a class token for getEntity.
 */
package com.vellavik.apps.frameworks.services.siren.model

@Suppress("unused")
class SubEntity : SirenResponse<SubEntityProperties>()
