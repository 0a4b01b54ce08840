/*
 * Receives JavaScript callbacks from the fitting-guide web view and forwards each one unchanged to
 * ExoFittingGuideViewModel. Android exposes only methods annotated with @JavascriptInterface to
 * page scripts, and it invokes them on a background thread rather than the UI thread. Parameters
 * are nullable strings because the page may pass null or undefined.
 */
package com.vellavik.multiplatform.feature.web

import android.webkit.JavascriptInterface

/**
 * Object used to receive callback from exo fitting guide web view through JavaScript.
 *
 */
class ExoFittingGuideInterface(
    private val viewModel: ExoFittingGuideViewModel
) : WebInterfaceObject {

    @JavascriptInterface
    fun onShoulderWidthChange(shoulderWidth: String?) {
        viewModel.onShoulderWidthChange(shoulderWidth)
    }

    @JavascriptInterface
    fun onBackLengthChange(backLength: String?) {
        viewModel.onBackLengthChange(backLength)
    }

    @JavascriptInterface
    fun onArmHolderPositionChange(armHolderPosition: String?) {
        viewModel.onArmHolderPositionChange(armHolderPosition)
    }

    @JavascriptInterface
    fun onGenderChange(gender: String?) {
        viewModel.onGenderChange(gender)
    }

    @JavascriptInterface
    fun onBodyTypeChange(bodyType: String?) {
        viewModel.onBodyTypeChange(bodyType)
    }

    /**
     * Height and unit arrive as two separate strings and are passed on together without any
     * parsing.
     */
    @JavascriptInterface
    fun onHeightChange(height: String?, unit: String?) {
        viewModel.onHeightChange(height, unit)
    }

    @JavascriptInterface
    fun onCloseWindow() {
        viewModel.onCloseWindow()
    }

    @JavascriptInterface
    fun onGuideComplete() {
        viewModel.onGuideComplete()
    }

    @JavascriptInterface
    fun onConfigurationDefined() {
        viewModel.onConfigurationDefined()
    }
}
