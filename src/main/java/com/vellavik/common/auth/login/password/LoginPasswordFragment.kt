/*
 * Shows the password step of login. Page texts come from the injected strings, and typed text goes
 * to this page's own view model. Login and forgotten-password clicks go to the view model shared
 * across the activity. The subtitle comes from the page's view model and is formatted into the
 * description text. Empty-password and failed-login events from the shared model put the input
 * into its error state.
 */
package com.vellavik.common.auth.login.password

import android.os.Bundle
import android.view.View
import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.auth.login.CommonLoginViewModel
import com.vellavik.common.extension.onClick
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login_password.view.*

/**
 * Login page asking for the password.
 *
 * Note: [CommonLoginViewModel] is taken from the activity so that the error states for the
 * password and the login result can be observed here while it is shared among all login pages.
 */
class LoginPasswordFragment : CommonViewModelFragment<LoginPasswordViewModel>(R.layout.fragment_login_password) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: LoginPasswordViewModel by viewModel()
    // Scoped to the activity, so the login action and its error events are shared with the other
    // login pages.
    private val commonLoginViewModel: CommonLoginViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().passwordPageTitle.setTitle(strings.loginPasswordTitle)

        requireView().passwordEditText.setHint(strings.loginPasswordHint)
        requireView().passwordEditText.onTextChange { viewModel.onPasswordTextChange(it) }

        requireView().loginButton.setText(strings.actionLogin)
        requireView().loginButton.onClick { commonLoginViewModel.onPasswordActionClick() }

        requireView().forgottenPasswordView.setText(strings.loginPasswordForgottenPasswordButton)
        requireView().forgottenPasswordView.onClick { commonLoginViewModel.onForgottenPasswordActionClick() }

        // Each new subtitle value from the page's view model replaces the page subtitle.
        observe(viewModel.subtitle, ::setSubtitle)

        observe(commonLoginViewModel.showEmptyPassword) { requireView().passwordEditText.setInputState(CommonEditText.InputState.ERROR) }
        observe(commonLoginViewModel.showLoginFailed) { requireView().passwordEditText.setInputState(CommonEditText.InputState.ERROR) }
    }

    private fun setSubtitle(subtitle: String) {
        // The description string is used as a format pattern, with the subtitle passed as its
        // single argument.
        requireView().passwordPageTitle.setSubtitle(String.format(strings.loginPasswordDescription, subtitle))
    }

    companion object {
        fun newInstance(): LoginPasswordFragment {
            return LoginPasswordFragment()
        }
    }
}
