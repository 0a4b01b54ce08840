/*
 * Supplies a stateless callback that accepts a Float and ignores it.
 */
package com.vellavik.common.compose

// Non-capturing lambdas
private object CommonToolControlSliderInteractivePreviewLambda1 : Function1<Float, Unit> {
    /**
     * Any Float, including NaN, is discarded and Unit is returned.
     */
    override fun invoke(it: Float) {}
}
