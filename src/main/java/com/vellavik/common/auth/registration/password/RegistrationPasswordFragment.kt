/*
 * Runs the registration password screen. It fills the title, hint and rule labels from the
 * injected strings. Each edit goes to the validation view and then, with that view's security
 * verdict, to this screen's view model. The view model's password is written back into the field
 * and the rule view. Error signals from the activity-wide registration model mark the field red.
 * strings is read in onViewCreated, so it must be set before then, because reading an unset
 * lateinit throws.
 */
package com.vellavik.common.auth.registration.password

import android.os.Bundle
import android.view.View
import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_password.*

class RegistrationPasswordFragment :
    CommonViewModelFragment<RegistrationPasswordViewModel>(R.layout.fragment_registration_password) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationPasswordViewModel by viewModel()
    // Scoped to the activity, so it is the same instance the other registration screens use. This
    // is how form-wide validation results reach this screen.
    private val registrationViewModel: CommonRegistrationViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordPageTitle.setTitle(strings.registrationPasswordTitle)
        passwordPageTitle.setSubtitle(strings.registrationPasswordDescription)
        passwordEditText.setHint(strings.registrationPasswordHint)
        passwordValidationView.textMinDigits = strings.passwordRuleMinDigits
        passwordValidationView.textSmallAndBig = strings.passwordRuleSmallAndBigLetters
        passwordValidationView.textNumbersAndChars =
            strings.passwordRuleNumbersAndSpecialCharacters

        passwordEditText.onTextChange {
            // The rule view must get the new text first, so that isPasswordSecure on the next line
            // checks this edit and not the previous one.
            passwordValidationView.setText(it)
            viewModel.onPasswordTextChange(it, passwordValidationView.isPasswordSecure())
        }

        observe(viewModel.password) {
            passwordEditText.setText(it)
            passwordValidationView.setText(it)
        }
        // The value emitted is ignored. Empty and insecure signals both set the same ERROR state.
        observe(registrationViewModel.showEmptyPassword) {
            passwordEditText.setInputState(CommonEditText.InputState.ERROR)
        }
        observe(registrationViewModel.showInsecurePassword) {
            passwordEditText.setInputState(CommonEditText.InputState.ERROR)
        }
    }

    companion object {
        fun newInstance() = RegistrationPasswordFragment()
    }
}
