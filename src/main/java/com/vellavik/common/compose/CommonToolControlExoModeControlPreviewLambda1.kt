/*
 * Supplies a stateless callback that accepts an ExoMode and does nothing with it.
 */
package com.vellavik.common.compose

import com.vellavik.multiplatform.utils.ExoMode

// Non-capturing lambdas
private object CommonToolControlExoModeControlPreviewLambda1 : Function1<ExoMode, Unit> {
    /**
     * The argument is ignored, so any ExoMode value yields Unit.
     */
    override fun invoke(it: ExoMode) {}
}
