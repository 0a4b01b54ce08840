/*
 * Contract that TiBaseActivity and TiBaseFragment both implement, so presenters built on
 * TiBasePresenter can call tracking and UI helpers without knowing which kind of screen they
 * drive.
 */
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

    /**
     * An error dialog that can't be cancelled; its button reaches the screen's
     * [com.vellavik.apps.consumables.utils.ExtendedDialogFragment.OnDialogCLickListener] with requestCode.
     */
    fun showErrorMessage(titleRes: Int, messageRes: Int, requestCode: Int)

    fun dismissKeyboard()
}
