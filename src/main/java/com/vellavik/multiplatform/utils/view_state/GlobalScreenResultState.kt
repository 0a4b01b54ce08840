/*
 * A process-wide mutable slot for passing an untyped result between screens.
 */
package com.vellavik.multiplatform.utils.view_state

object GlobalScreenResultState {
    var result: Any? = null
}
