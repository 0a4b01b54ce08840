package com.vellavik.common.auth.login.email

import android.os.Bundle
import android.view.View
import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.auth.login.CommonLoginViewModel
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login_email.view.*

/**
 * Login page asking for the email address.
 *
 * Note: [CommonLoginViewModel] is taken from the activity so that the error states for the
 * email can be observed here while it is shared among all login pages.
 */
class LoginEmailFragment : CommonViewModelFragment<LoginEmailViewModel>(R.layout.fragment_login_email) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: LoginEmailViewModel by viewModel()
    // Taken from the activity, so this instance is shared with every login page and its error
    // events reach this one.
    private val commonLoginViewModel: CommonLoginViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().emailPageTitle.setTitle(strings.loginEmailTitle)
        requireView().emailPageTitle.setSubtitle(strings.loginEmailDescription)

        requireView().emailEditText.setHint(strings.loginEmailInputHint)
        // Each text change is passed to this page's own view model, not to the shared one.
        requireView().emailEditText.onTextChange { viewModel.onEmailTextChange(it) }

        // Both empty and invalid email only mark the field as error; the observed value itself is
        // ignored.
        observe(commonLoginViewModel.showEmptyEmail) { requireView().emailEditText.setInputState(CommonEditText.InputState.ERROR) }
        observe(commonLoginViewModel.showInvalidEmail) { requireView().emailEditText.setInputState(CommonEditText.InputState.ERROR) }
    }

    companion object {
        /**
         * Takes no arguments, so the page carries no state of its own in its arguments.
         */
        fun newInstance(): LoginEmailFragment {
            return LoginEmailFragment()
        }
    }
}
