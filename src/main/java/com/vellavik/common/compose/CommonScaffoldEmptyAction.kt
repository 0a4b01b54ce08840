/*
 * A function object that does nothing, for use where a () -> Unit action is required.
 */
package com.vellavik.common.compose

object CommonScaffoldEmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
