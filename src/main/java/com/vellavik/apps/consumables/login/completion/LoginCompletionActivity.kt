/*
 * Runs the last screen of the login flow as a thin view over LoginCompletionViewModel. In
 * onCreate, each view-model event is mapped to a navigation step or a dialog. Dialog results come
 * back through onDialogClick, matched by the request code each dialog was shown with. The view
 * model decides what happens next, and the activity only renders and forwards clicks.
 */
package com.vellavik.apps.consumables.login.completion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.vellavik.apps.consumables.CommonViewModelActivity
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.databinding.ActivityLoginCompletionBinding
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment
import com.vellavik.common.app.CommonActivityConfig

class LoginCompletionActivity : CommonViewModelActivity<LoginCompletionViewModel, ActivityLoginCompletionBinding>(CommonActivityConfig()),
        ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * ViewModelProvider returns the same instance across configuration changes of this activity,
     * so state held by the view model survives rotation.
     */
    override val viewModel: LoginCompletionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginCompletionViewModel::class.java)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityLoginCompletionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each event stream is bound to one handler. showLocaleOverwrittenDialog is the only
        // handler that takes a value, the account culture string it puts into its message.
        viewModel.loadingState.observe(::onLoadingStateChange)
        viewModel.finishLoginFlow.observe(::finishLoginFlow)
        viewModel.cancelLoginFlow.observe(::cancelLoginFlow)
        viewModel.showLoginError.observe(::showLoginError)
        viewModel.showLocaleOverwritten.observe(::showLocaleOverwrittenDialog)
        viewModel.showFirebaseDataMigration.observe(::showFirebaseDataMigrationDialog)
        viewModel.showLocaleNotSupported.observe(::showLocaleNotSupportedDialog)
    }

    /**
     * Only the data-migration dialog passes the pressed button on. The locale dialogs report just
     * that they were dismissed, the generic error closes the activity, and unknown codes are
     * ignored.
     */
    override fun onDialogClick(dialogButton: Int, requestCode: Int) = when (requestCode) {
        DIALOG_FIREBASE_DATA_MIGRATION -> viewModel.onFirebaseDataMigrationDialogClick(dialogButton)
        DIALOG_LOCALE_OVERWRITTEN -> viewModel.onLocaleOverwrittenDialogDismissed()
        DIALOG_LOCALE_NOT_SUPPORTED -> viewModel.onLocaleNotSupportedDialogDismissed()
        DIALOG_GENERIC_ERROR -> finish()
        else -> { /*nothing*/
        }
    }

    /**
     * Home is started before this screen finishes, so the task never runs empty in between.
     */
    private fun finishLoginFlow() {
        startActivity(HomeActivity.newInstance(this))
        finishWithDelay()
    }

    private fun cancelLoginFlow() = finish()

    private fun finishWithDelay() {
        // After 200 ms, finishAffinity finishes this activity and those below it in the task that
        // share its affinity. HomeActivity, started just before, sits above it and stays.
        Handler().postDelayed({ finishAffinity() }, 200)
    }

    /**
     * Acknowledging this dialog finishes the activity through DIALOG_GENERIC_ERROR in
     * onDialogClick.
     */
    private fun showLoginError() {
        ExtendedDialogFragment.newAlertDialog(
                R.string.generic_error_title,
                getString(R.string.generic_error_message_login),
                DIALOG_GENERIC_ERROR
        ).show(supportFragmentManager, "")
    }

    private fun showLocaleOverwrittenDialog(accountCulture: String) {
        ExtendedDialogFragment.newAlertDialog(
                R.string.login_account_locale_overwritten_dialog_title,
                getString(R.string.login_account_locale_overwritten_dialog_message, accountCulture),
                DIALOG_LOCALE_OVERWRITTEN
        ).show(supportFragmentManager, "")
    }

    /**
     * Two-button choice; the pressed button reaches the view model through onDialogClick.
     */
    private fun showFirebaseDataMigrationDialog() {
        ExtendedDialogFragment.newChoiceDialog(
                R.string.login_firebase_data_migration_dialog_title,
                R.string.login_firebase_data_migration_dialog_message,
                R.string.login_firebase_data_migration_dialog_positive_button,
                R.string.login_firebase_data_migration_dialog_negative_button,
                DIALOG_FIREBASE_DATA_MIGRATION,
                false
        ).show(supportFragmentManager, "")
    }

    private fun showLocaleNotSupportedDialog() {
        ExtendedDialogFragment.newErrorDialog(
                R.string.generic_error_title,
                R.string.login_locale_not_supported_message,
                DIALOG_LOCALE_NOT_SUPPORTED
        ).show(supportFragmentManager, "")
    }

    companion object {
        /**
         * These request codes tie each dialog to its branch in onDialogClick, so they must stay
         * distinct.
         */
        private const val DIALOG_FIREBASE_DATA_MIGRATION = 201
        private const val DIALOG_LOCALE_OVERWRITTEN = 202
        private const val DIALOG_LOCALE_NOT_SUPPORTED = 203
        private const val DIALOG_GENERIC_ERROR = 204

        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginCompletionActivity::class.java)
        }
    }
}
