/*
 * Shows a loading state while GuestLoginCompletionViewModel completes a guest login, then reacts
 * to the view model's two events. On success it starts HomeActivity and, after a short delay,
 * finishes this activity together with the activities below it in the task. On failure it shows a
 * generic login error dialog, and dismissing any dialog hosted here finishes the activity.
 */
package com.vellavik.apps.consumables.login.guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.common.CommonDialog
import com.vellavik.apps.consumables.databinding.ActivityGuestLoginCompletionBinding
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.utils.LoadingState
import com.vellavik.common.app.CommonActivityConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuestLoginCompletionActivity : Hilt_GuestLoginCompletionActivity<GuestLoginCompletionViewModel, ActivityGuestLoginCompletionBinding>(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.FadeInOut
    )
), CommonDialog.DialogListener.Holder {

  override fun inflateBinding(layoutInflater: LayoutInflater): ActivityGuestLoginCompletionBinding =
      ActivityGuestLoginCompletionBinding.inflate(layoutInflater)

  override val viewModel: GuestLoginCompletionViewModel by viewModels()

  /**
   * Created lazily on first use; it finishes the activity whichever button closed the dialog.
   */
  override val dialogListener: CommonDialog.DialogListener by lazy { GuestLoginDialogListener() }

  private inner class GuestLoginDialogListener : CommonDialog.DialogListener {
    override fun onDismiss(primaryDialogButton: CommonDialog.DialogButton?, secondaryDialogButton: CommonDialog.DialogButton?) {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    // Posted to the root view so the loading state is applied once the view is attached, not
    // during onCreate.
    binding.root.post {
      binding.root.onLoadingStateChange(LoadingState(LoadingState.ProgressState.Shown))
    }


    viewModel.completeGuestLogin.observe(::showHomeScreen)
    viewModel.showErrorAlertDialog.observe(::showErrorAlertDialog)
  }

  private fun showHomeScreen() {
    // HomeActivity is started before finishing, so it stays on top while this activity and those
    // below it with the same affinity are closed.
    startActivity(HomeActivity.newInstance(this))
    finishWithDelay()
  }

  private fun showErrorAlertDialog() {
    CommonDialog.Builder(
        title = getString(R.string.generic_error_title),
        message = getString(R.string.generic_error_message_login)
    )
        .setPrimaryActionAsDismiss(
            CommonDialog.DialogDismissButton(
                text = getString(R.string.action_ok)
            )
        )
        .show(supportFragmentManager, TAG_GUEST_LOGIN_ERROR_DIALOG)
  }

  private fun finishWithDelay() {
    // Waits 200 ms after HomeActivity is started before the rest of the task is finished.
    Handler(Looper.getMainLooper()).postDelayed({ finishAffinity() }, FINISH_AFFINITY_DELAY_MS)
  }

  companion object {
    /**
     * Fragment tag under which the error dialog is shown.
     */
    private const val TAG_GUEST_LOGIN_ERROR_DIALOG = "tag.guest_login_error_dialog"
    private const val FINISH_AFFINITY_DELAY_MS = 200L

    /**
     * Explicit intent with no extras.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, GuestLoginCompletionActivity::class.java)
    }
  }
}
