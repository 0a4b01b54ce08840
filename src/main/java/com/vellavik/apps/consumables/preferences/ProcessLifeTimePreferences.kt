/*
 * Keeps the app update in memory only, so it is lost when the process ends.
 */
package com.vellavik.apps.consumables.preferences

import com.vellavik.common.app_update.AppUpdate
import com.vellavik.common.util.OneShotPreferences

class ProcessLifeTimePreferences : OneShotPreferences {
  override var appUpdate: AppUpdate? = null
}
