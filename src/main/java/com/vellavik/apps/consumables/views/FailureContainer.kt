/*
 * Shows or hides one failure view as the failure part of a LoadingState changes. None hides the
 * view and Error shows it; any other state leaves it as it is. The view is attached later through
 * setTarget, and until then state changes do nothing.
 */
package com.vellavik.apps.consumables.views

import android.view.View
import com.vellavik.apps.consumables.utils.FailureStateObserver
import com.vellavik.apps.consumables.utils.LoadingState
import kotlinx.android.extensions.LayoutContainer

@Deprecated("Deprecated xml view, use Jetpack compose")
class FailureContainer(
  override val containerView: LoadingLayout
) : LayoutContainer, FailureStateObserver {

  private var view: View? = null

  override fun onFailureStateChange(state: LoadingState.FailureState) {
    if (state is LoadingState.FailureState.None) {
      hideFailure()
    } else if (state is LoadingState.FailureState.Error) {
      showFailure()
    }
  }

  private fun hideFailure() {
    view?.visibility = View.GONE
  }

  private fun showFailure() {
    view?.visibility = View.VISIBLE
  }

  fun setTarget(view: View) {
    this.view = view
  }

  companion object {
    /**
     * 0 is never a valid resource id, so it marks that no failure layout is configured.
     */
    const val DEFAULT_FAILURE_LAYOUT = 0
  }
}
