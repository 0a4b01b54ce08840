/*
 * Carries whether the update is mandatory; implements java.io.Serializable.
 */
package com.vellavik.multiplatform.feature.app_update

import java.io.Serializable

data class AppUpdateScreenConfig(val mandatoryUpdate: Boolean) : Serializable
