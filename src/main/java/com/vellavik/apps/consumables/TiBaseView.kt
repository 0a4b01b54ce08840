package com.vellavik.apps.consumables

import com.vellavik.apps.consumables.tracking.TrackingPair
import net.grandcentrix.thirtyinch.TiView

/**
 * What every presenter may ask of its screen besides the screen's own commands: tracking.
 */
interface TiBaseView : TiView {
    fun trackScreen(screenName: String)
    fun trackEvent(eventName: String, vararg pairs: TrackingPair<*>)
}
