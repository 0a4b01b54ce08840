/*
 * Shows the registration page where the user types a company name. Title, subtitle and hint come
 * from injected strings. Each edit goes to this page's own view model, and that view model's
 * companyName is written back into the field. A second view model, shared with the hosting
 * activity, can switch the field into its error state.
 */
package com.vellavik.common.auth.registration.company_name

import android.os.Bundle
import android.view.View

import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.extension.activityViewModel
import com.vellavik.common.extension.viewModel
import com.vellavik.common.util.string.CommonStrings
import com.vellavik.common.view.CommonEditText

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_registration_company_name.*

class RegistrationCompanyNameFragment : CommonViewModelFragment<RegistrationCompanyNameViewModel>(R.layout.fragment_registration_company_name) {

    // Read in onViewCreated, so it must be injected before the view is created, or the lateinit
    // access throws.
    @Inject
    lateinit var strings: CommonStrings

    override val viewModel by viewModel<RegistrationCompanyNameViewModel>()

    // Shared with the hosting registration activity
    private val registrationViewModel by activityViewModel<CommonRegistrationViewModel>()

    companion object {
        fun newInstance(): RegistrationCompanyNameFragment = RegistrationCompanyNameFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        companyNamePageTitle.title = strings.registrationCompanyTitle
        companyNamePageTitle.subtitle = strings.registrationCompanyDescription
        companyNameEditText.hint = strings.registrationCompanyHint
        // Edits only reach the view model here; the field's shown text is then set from the
        // observed companyName.
        companyNameEditText.onTextChange(viewModel::onCompanyNameChanged)

        observe(viewModel.companyName) { companyNameEditText.text = it }
        // The emitted value is ignored: every emission puts the field into ERROR, and nothing in
        // this class sets it back.
        observe(registrationViewModel.showEmptyCompanyName) {
            companyNameEditText.inputState = CommonEditText.InputState.ERROR
        }
    }
}
