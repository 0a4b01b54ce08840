/*
 * A process-wide storage object that forwards every call to one DefaultAppSettingsStorage
 * instance.
 */
package com.vellavik.multiplatform.service.settings

object SharedAppSettingsStorage : AppSettingsStorage by DefaultAppSettingsStorage()
