/*
 * Shows the email step of registration. Title, subtitle and hint come from the injected
 * CommonStrings, each edit in the field is passed to RegistrationEmailViewModel, and that model's
 * email value is written back into the field. The registration view model comes from
 * activityViewModel() and supplies two signals, one for an empty email and one for an invalid
 * email. Either signal puts the field into the error state.
 */
package com.vellavik.common.auth.registration.email

import android.os.Bundle
import android.view.View
import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.app.activityViewModel
import com.vellavik.common.app.viewModel
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText
import com.vellavik.common.view.CommonPageTitle
import javax.inject.Inject

class RegistrationEmailFragment : CommonViewModelFragment<RegistrationEmailViewModel>(R.layout.fragment_registration_email) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationEmailViewModel by viewModel()
    private val registrationViewModel: CommonRegistrationViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CommonPageTitle>(R.id.emailPageTitle).setTitle(strings.registrationEmailTitle)
        view.findViewById<CommonPageTitle>(R.id.emailPageTitle).setSubtitle(strings.registrationEmailDescription)
        view.findViewById<CommonEditText>(R.id.emailEditText).setHint(strings.registrationEmailInputHint)

        view.findViewById<CommonEditText>(R.id.emailEditText).onTextChange(viewModel::onEmailTextChange)

        observe(viewModel.email) {
            view.findViewById<CommonEditText>(R.id.emailEditText).text = it
        }

        // The lambda ignores the emitted value, so any emission sets ERROR; the next observer sets
        // that same state for an invalid email.
        observe(registrationViewModel.showEmptyEmail) {
            view.findViewById<CommonEditText>(R.id.emailEditText).inputState = CommonEditText.InputState.ERROR
        }

        observe(registrationViewModel.showInvalidEmail) {
            view.findViewById<CommonEditText>(R.id.emailEditText).inputState = CommonEditText.InputState.ERROR
        }
    }

    companion object {
        fun newInstance(): RegistrationEmailFragment = RegistrationEmailFragment()
    }
}
