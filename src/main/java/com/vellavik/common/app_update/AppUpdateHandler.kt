package com.vellavik.common.app_update

/**
 * A view that can show the update screen when its presenter finds an update.
 */
interface AppUpdateHandler {
    fun showAppUpdateScreen(isMandatory: Boolean)
}
