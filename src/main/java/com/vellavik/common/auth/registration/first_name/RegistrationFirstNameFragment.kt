/*
 * Shows the first-name step of registration, built the same way as the email step. Title, subtitle
 * and hint come from the injected CommonStrings, edits go to RegistrationFirstNameViewModel, and
 * its firstName value is written back into the field. Only one signal from the registration view
 * model is observed here, showEmptyFirstName, and it puts the field into the error state.
 */
package com.vellavik.common.auth.registration.first_name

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

class RegistrationFirstNameFragment : CommonViewModelFragment<RegistrationFirstNameViewModel>(R.layout.fragment_registration_first_name) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationFirstNameViewModel by viewModel()
    private val registrationViewModel: CommonRegistrationViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CommonPageTitle>(R.id.firstNamePageTitle).setTitle(strings.registrationFirstNameTitle)
        view.findViewById<CommonPageTitle>(R.id.firstNamePageTitle).setSubtitle(strings.registrationFirstNameDescription)
        view.findViewById<CommonEditText>(R.id.firstNameEditText).setHint(strings.registrationFirstNameHint)

        view.findViewById<CommonEditText>(R.id.firstNameEditText).onTextChange(viewModel::onFirstNameTextChange)

        observe(viewModel.firstName) {
            view.findViewById<CommonEditText>(R.id.firstNameEditText).text = it
        }

        // The emitted value is ignored and any emission sets ERROR; unlike the email step, there
        // is no separate signal for an invalid value.
        observe(registrationViewModel.showEmptyFirstName) {
            view.findViewById<CommonEditText>(R.id.firstNameEditText).inputState = CommonEditText.InputState.ERROR
        }
    }

    companion object {
        fun newInstance(): RegistrationFirstNameFragment = RegistrationFirstNameFragment()
    }
}
