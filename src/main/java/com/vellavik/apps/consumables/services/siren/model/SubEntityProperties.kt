/*
 * Declares no fields, so a properties object bound to this class keeps none of its JSON values.
 */
package com.vellavik.apps.consumables.services.siren.model

class SubEntityProperties
