/*
 * Supplies a stateless callback that accepts a Boolean and ignores it.
 */
package com.vellavik.common.compose

// Non-capturing lambdas
private object CommonToolControlLeftHandControlPreviewLambda1 : Function1<Boolean, Unit> {
    /**
     * Both true and false leave no effect and return Unit.
     */
    override fun invoke(value: Boolean) {}
}
