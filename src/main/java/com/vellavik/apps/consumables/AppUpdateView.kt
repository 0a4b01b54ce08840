package com.vellavik.apps.consumables

interface AppUpdateView {
    /**
     * Passing true asks for an update screen that must not be skippable.
     */
    fun showAppUpdateScreen(force: Boolean)
}
