/*
 * Hosts the customer-type step of registration, linking its own view model to the shared
 * registration view model. A click on the shared model's FAB is forwarded to onNextClick, and the
 * step model's goToNextStep and showUnknownError states are passed back to the shared model, which
 * owns navigation and the main error dialog. The step model holds the selection and passes it down
 * to a stateless content composable, whose buttons report taps through onCustomerTypeSelected.
 */
package com.vellavik.common.auth.registration.customer_type

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyCustomerTypeDialog
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType

/**
 * The step model defaults to a Hilt-provided instance, while the caller must pass in the shared
 * model.
 */
@Composable
fun RegistrationCustomerTypeScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationCustomerTypeViewModel = hiltViewModel()
) {
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) {
        model.onNextClick()
    }

    StateTriggeredEffect(model.goToNextStep) {
        commonRegistrationViewModel.onGoToNextStep()
    }

    // The value carried by showUnknownError reaches the shared error dialog unchanged as e.
    StateTriggeredEffect(model.showUnknownError) { e ->
        commonRegistrationViewModel.onShowMainErrorDialog(e)
    }

    // The step model controls both whether the dialog is visible and how it is dismissed.
    EmptyCustomerTypeDialog(
        model.emptyCustomerTypeDialogVisible,
        model::onEmptyCustomerTypeDialogDismiss
    )

    RegistrationCustomerTypeContent(
        customerType = model.customerType,
        onCustomerTypeClick = model::onCustomerTypeSelected
    )
}

/**
 * A null customerType leaves both buttons unselected. Each button is selected only when the value
 * equals its own type, so at most one button is selected at a time.
 */
@Composable
private fun RegistrationCustomerTypeContent(
    customerType: CustomerType?,
    onCustomerTypeClick: (CustomerType) -> Unit
) {
    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_customer_type_title),
        subtitle = localizedStringResource(MR.strings.registration_customer_type_subtitle)
    ) {
        Spacer(Modifier.height(CommonTheme.spacings.space300))

        Column(
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(CustomerType.Company.stringResource),
                selected = customerType == CustomerType.Company
            ) {
                onCustomerTypeClick(CustomerType.Company)
            }

            Spacer(Modifier.height(CommonTheme.spacings.space100))

            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(CustomerType.Person.stringResource),
                selected = customerType == CustomerType.Person
            ) {
                onCustomerTypeClick(CustomerType.Person)
            }
        }

        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

/**
 * Renders the content with Person preselected and a click handler that does nothing.
 */
@Composable
private fun RegistrationCustomerTypeContentDefaultPreview() {
    RegistrationCustomerTypeContent(
        customerType = CustomerType.Person,
        onCustomerTypeClick = {}
    )
}
