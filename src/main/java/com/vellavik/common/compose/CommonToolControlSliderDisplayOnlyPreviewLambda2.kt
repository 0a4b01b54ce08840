/*
 * Supplies a stateless callback taking no arguments and doing nothing.
 */
package com.vellavik.common.compose

// Non-capturing lambdas
private object CommonToolControlSliderDisplayOnlyPreviewLambda2 : Function0<Unit> {
    /**
     * Calling this any number of times changes nothing.
     */
    override fun invoke() {}
}
