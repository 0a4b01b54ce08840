package com.vellavik.common.compose

import com.vellavik.multiplatform.bluetooth.BleSignal

/**
 * Every subtype must supply text; enabled and textScrollable default to true and false unless a
 * subtype overrides them, so only SingleText can scroll.
 */
sealed class SublineStyle {

    /**
     * Can be used normal and multi-line. Text is limited to [maxLines] lines and can be scrollable if [textScrollable] is set.
     */
    data class SingleText(
        override val text: String,
        override val textScrollable: Boolean = false,
        override val enabled: Boolean = true,
        val maxLines: Int = 2,
    ) : SublineStyle()

    /**
     * Shows a text on left and on right of the subline content.
     */
    data class DoubleText(
        override val text: String,
        val otherText: String,
    ) : SublineStyle()

    data class Progress(override val text: String) : SublineStyle()

    data class LastContact(override val text: String) : SublineStyle()

   /**
    * Unlike SingleText, a Ble subline defaults to one line and carries a signal to show beside the
    * text.
    */
   data class Ble(
       override val text: String,
       override val enabled: Boolean = true,
       val signal: BleSignal,
       val maxLines: Int = 1,
       ) : SublineStyle()

    data class ConnectedTool(override val text: String) : SublineStyle()

    abstract val text: String
    open val enabled: Boolean = true
    open val textScrollable: Boolean = false
}
