/*
 * Shows the registration step for entering a last name, taking the title, subtitle and hint from
 * injected strings. Typed text goes to the fragment's own view model, and its lastName value is
 * written back into the field. An activity-scoped registration view model signals when the last
 * name was left empty.
 */
package com.vellavik.common.auth.registration.last_name

import android.os.Bundle
import android.view.View

import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText
import com.vellavik.common.view.CommonPageTitle

import javax.inject.Inject

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationLastNameFragment :
    CommonViewModelFragment<RegistrationLastNameViewModel>(layout = R.layout.fragment_registration_last_name) {

    companion object {
        fun newInstance() = RegistrationLastNameFragment()
    }

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationLastNameViewModel by viewModel()
    /**
     * Scoped to the host activity, so each fragment that asks for it gets the same instance.
     */
    private val registrationViewModel: CommonRegistrationViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CommonPageTitle>(R.id.lastNamePageTitle)
            .setTitle(strings.registrationLastNameTitle)

        requireView().findViewById<CommonPageTitle>(R.id.lastNamePageTitle)
            .setSubtitle(strings.registrationLastNameDescription)

        requireView().findViewById<CommonEditText>(R.id.lastNameEditText)
            .setHint(strings.registrationLastNameHint)

        requireView().findViewById<CommonEditText>(R.id.lastNameEditText)
            .onTextChange(viewModel::onLastNameChange)

        // Writes each lastName value into the field, so the shown text follows the view model.
        observe(viewModel.lastName) { lastName ->
            requireView().findViewById<CommonEditText>(R.id.lastNameEditText)
                .setText(lastName)
        }

        // The emitted value is ignored. Each emission puts the field in the ERROR state, and
        // nothing in this fragment switches it back.
        observe(registrationViewModel.showEmptyLastName) {
            requireView().findViewById<CommonEditText>(R.id.lastNameEditText)
                .setInputState(CommonEditText.InputState.ERROR)
        }
    }
}
