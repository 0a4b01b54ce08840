package com.vellavik.apps.consumables.login.completion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.home.HomeActivity
import com.vellavik.apps.consumables.utils.ExtendedDialogFragment
import com.vellavik.common.app.CommonViewModelActivity

class LoginCompletionActivity : CommonViewModelActivity<LoginCompletionViewModel>(),
        ExtendedDialogFragment.OnDialogCLickListener {

    /**
     * Resolved lazily, so the view model is first requested when onCreate observes it, not at
     * construction.
     */
    override val viewModel: LoginCompletionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginCompletionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_completion)

        // Observers are registered after setContentView, so dialogs and navigation triggered by
        // the view model have a layout to attach to.
        observe(viewModel.loadingState, ::onLoadingStateChange)
        observe(viewModel.finishLoginFlow, ::finishLoginFlow)
        observe(viewModel.cancelLoginFlow, ::cancelLoginFlow)
        observe(viewModel.showLoginError, ::showLoginError)
        observe(viewModel.showLocaleOverwritten, ::showLocaleOverwrittenDialog)
        observe(viewModel.showFirebaseDataMigration, ::showFirebaseDataMigrationDialog)
        observe(viewModel.showLocaleNotSupported, ::showLocaleNotSupportedDialog)
    }

    /**
     * Routes dialog callbacks by request code; codes 201 to 204 must stay distinct, and any other
     * code is ignored. Only the generic error closes this screen directly; every other choice goes
     * back to the view model.
     */
    override fun onDialogClick(dialogButton: Int, requestCode: Int) = when (requestCode) {
        DIALOG_FIREBASE_DATA_MIGRATION -> viewModel.onFirebaseDataMigrationDialogClick(dialogButton)
        DIALOG_LOCALE_OVERWRITTEN -> viewModel.onLocaleOverwrittenDialogDismissed()
        DIALOG_LOCALE_NOT_SUPPORTED -> viewModel.onLocaleNotSupportedDialogDismissed()
        DIALOG_GENERIC_ERROR -> finish()
        else -> { /*nothing*/
        }
    }

    private fun finishLoginFlow() {
        startActivity(HomeActivity.newInstance(this))
        finishWithDelay()
    }

    /**
     * Plain finish keeps earlier screens in the task, unlike finishAffinity on success.
     */
    private fun cancelLoginFlow() = finish()

    private fun finishWithDelay() {
        // Finishes the whole task stack, including any earlier login screens, 200 ms after
        // HomeActivity was started, so the new screen is already launching and the user never sees
        // an empty task in between.
        Handler().postDelayed({ finishAffinity() }, 200)
    }

    private fun showLoginError() {
        ExtendedDialogFragment.newAlertDialog(
                titleId = R.string.generic_error_title,
                message = getString(R.string.generic_error_message_login),
                actionId = DIALOG_GENERIC_ERROR
        ).show(supportFragmentManager, "")
    }

    /**
     * accountCulture is inserted into the message so the user sees which account locale replaced
     * theirs.
     */
    private fun showLocaleOverwrittenDialog(accountCulture: String) {
        ExtendedDialogFragment.newAlertDialog(
                titleId = R.string.login_account_locale_overwritten_dialog_title,
                message = getString(R.string.login_account_locale_overwritten_dialog_message, accountCulture),
                actionId = DIALOG_LOCALE_OVERWRITTEN
        ).show(supportFragmentManager, "")
    }

    /**
     * Not cancelable, so the flow can only continue through a button press that reaches
     * onFirebaseDataMigrationDialogClick.
     */
    private fun showFirebaseDataMigrationDialog() {
        ExtendedDialogFragment.newChoiceDialog(
                titleId = R.string.login_firebase_data_migration_dialog_title,
                messageId = R.string.login_firebase_data_migration_dialog_message,
                positiveButtonTextId = R.string.login_firebase_data_migration_dialog_positive_button,
                negativeButtonTextId = R.string.login_firebase_data_migration_dialog_negative_button,
                actionId = DIALOG_FIREBASE_DATA_MIGRATION,
                cancelable = false
        ).show(supportFragmentManager, "")
    }

    private fun showLocaleNotSupportedDialog() {
        ExtendedDialogFragment.newErrorDialog(
                titleId = R.string.generic_error_title,
                messageId = R.string.login_locale_not_supported_message,
                actionId = DIALOG_LOCALE_NOT_SUPPORTED
        ).show(supportFragmentManager, "")
    }

    companion object {
        private const val DIALOG_FIREBASE_DATA_MIGRATION = 201
        private const val DIALOG_LOCALE_OVERWRITTEN = 202
        private const val DIALOG_LOCALE_NOT_SUPPORTED = 203
        private const val DIALOG_GENERIC_ERROR = 204

        fun createIntent(context: Context): Intent {
            return Intent(context, LoginCompletionActivity::class.java)
        }
    }
}
