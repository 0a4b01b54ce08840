package com.vellavik.apps.consumables

/** The app's name for the view that shows the update screen, one type with AppUpdateHandler. */
typealias AppUpdateView = com.vellavik.common.app_update.AppUpdateHandler
