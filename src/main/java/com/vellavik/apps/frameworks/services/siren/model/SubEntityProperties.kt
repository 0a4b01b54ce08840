/*
 * Empty properties class, used only as SubEntity's type argument.
 */
package com.vellavik.apps.frameworks.services.siren.model

@Suppress("unused")
class SubEntityProperties
