/*
 * Shows the registration page where the user picks a business or private customer type. Labels
 * come from injected strings. Taps report COMPANY or PERSON to the view model, and the view
 * model's observed customerType decides which option is shown selected. The click handlers never
 * change selection themselves, so the view model is the single source of what appears chosen.
 */
package com.vellavik.common.auth.registration.customer_type

import android.os.Bundle
import android.view.View

import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.extension.onClick
import com.vellavik.common.extension.viewModel
import com.vellavik.common.util.string.CommonStrings

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_registration_customer_type.*

class RegistrationCustomerTypeFragment : CommonViewModelFragment<RegistrationCustomerTypeViewModel>(R.layout.fragment_registration_customer_type) {

    companion object {
        fun newInstance(): RegistrationCustomerTypeFragment = RegistrationCustomerTypeFragment()
    }

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel by viewModel<RegistrationCustomerTypeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerTypePageTitle.title = strings.registrationCustomerTypeTitle
        customerTypePageTitle.subtitle = strings.registrationCustomerTypeDescription
        selectionBusiness.text = strings.registrationCustomerTypeBusiness
        selectionPrivate.text = strings.registrationCustomerTypePrivate

        // Business maps to COMPANY and private maps to PERSON. Neither option's selected state
        // changes until customerType emits.
        selectionBusiness.onClick(0L) { viewModel.onCustomerTypeSelected(CustomerType.COMPANY) }
        selectionPrivate.onClick(0L) { viewModel.onCustomerTypeSelected(CustomerType.PERSON) }
        observe(viewModel.customerType, ::setCustomerType)
    }

    // Sets both flags on every call. COMPANY selects only the business option, PERSON selects only
    // the private one, and any other value clears both.
    private fun setCustomerType(customerType: CustomerType) {
        selectionBusiness.isSelected = customerType == CustomerType.COMPANY
        selectionPrivate.isSelected = customerType == CustomerType.PERSON
    }

}
