/*
 * Adapts the shared favorite-update view model to the angle step. The min and max blade-control
 * angles and the angle subject all come from the shared model, and slider changes are written back
 * into it. When the shared FAB click fires for the Angle route key, onNextClick runs height
 * initialization under the shared loading flag. Failures go to one of two error flags: a
 * PARAMETER_NOT_SUPPORTED response shows the local angle error until it is dismissed, and anything
 * else shows the shared communication error.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc.angle

import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateNavigation
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateViewModel
import com.vellavik.multiplatform.mvvm.AbstractLateInitSubject
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject

/**
 * The view model for the CSC favorite angle.
 *
 */
class CscFavoriteAngleViewModel(
    private val favoriteUpdateViewModel: CscFavoriteUpdateViewModel
) : SharedViewModel() {

    /**
     * Mapped from the shared model's blade-control value, keeping only its angle.
     */
    val minBladeControlAngle: AbstractLateInitSubject<Double> = favoriteUpdateViewModel.minBladeControl.map {
        it.angle
    }

    val maxBladeControlAngle: AbstractLateInitSubject<Double> = favoriteUpdateViewModel.maxBladeControl.map {
        it.angle
    }

    val angle = favoriteUpdateViewModel.angle

    /**
     * Set only by onNextClick's unsupported-parameter branch and cleared only by
     * onFavoriteAngleErrorDismiss.
     */
    val angleErrorVisible = Subject(false)

    init {
        favoriteUpdateViewModel.onFabClick.observeInScope(
            key = CscFavoriteUpdateNavigation.Angle.route
        ) {
            onNextClick()
        }
    }

    private fun onNextClick() {
        // The safe cast sends every failure that is not an FmpException.ResponseError to the
        // shared communication error.
        launch(
            action = {
                favoriteUpdateViewModel.initializeHeightValues()
            },
            onError = {
                if ((it as? FmpException.ResponseError)?.returnCode ==
                    ReturnCode.PARAMETER_NOT_SUPPORTED
                ) {
                    angleErrorVisible.value = true
                } else {
                    favoriteUpdateViewModel.failedCommunicationErrorVisible.value = true
                }
            },
            loading = favoriteUpdateViewModel.loading
        )
    }

    /**
     * Writes into the shared subjects, so the angle read by other steps is this same value.
     */
    fun onAngleChange(angle: Double, valueStabilizing: Boolean) {
        favoriteUpdateViewModel.angle.value = angle
        favoriteUpdateViewModel.valueStabilizing.value = valueStabilizing
    }

    fun onFavoriteAngleErrorDismiss() {
        angleErrorVisible.value = false
    }
}
