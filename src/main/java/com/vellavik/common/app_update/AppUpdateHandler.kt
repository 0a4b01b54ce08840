package com.vellavik.common.app_update

/**
 * A view that can show the update screen when its presenter finds an update.
 */
interface AppUpdateHandler {
    /**
     * Passing true asks for an update screen that must not be skippable.
     */
    fun showAppUpdateScreen(isMandatory: Boolean)
}
