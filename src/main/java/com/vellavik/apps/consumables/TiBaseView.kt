package com.vellavik.apps.consumables

import com.vellavik.apps.consumables.tracking.TrackingPair
import net.grandcentrix.thirtyinch.TiView

/**
 * What every presenter may ask of its screen besides the screen's own commands: tracking, the
 * loading indicator and an error message.
 */
interface TiBaseView : TiView {
    fun trackScreen(screenName: String)
    fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>)
    fun showLoadingIndicator(show: Boolean)
    fun showErrorMessage(titleRes: Int, messageRes: Int)
    /** The error dialog reports its button with this request code to an OnDialogCLickListener screen. */
    fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int)
}
