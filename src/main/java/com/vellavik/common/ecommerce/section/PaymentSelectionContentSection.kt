/*
 * Stacks the payment step's content in one column, all driven by the caller. The method list and
 * the selected method feed the payment selection, and the switch only reports its new value
 * through onShippingCheckChange. A 1dp rule with spacing separates the switch from what follows.
 * The billing form below it is composed only while shippingChecked is false.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.compose.EcommerceSectionTitle
import com.vellavik.common.ecommerce.compose.EcommerceSwitch
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

/**
 * The payment step's body: the payment methods, then the billing address, which is the shipping
 * address while "same as shipping" is on and otherwise its own form.
 */
@Composable
internal fun PaymentSelectionContentSection(
    shippingChecked: Boolean,
    onShippingCheckChange: (Boolean) -> Unit,
    paymentMethodList: List<PaymentInfo>,
    paymentMethod: PaymentInfo?,
    onPaymentMethodSelect: (PaymentInfo) -> Unit,
    config: AddressInputConfig,
) = Column {
    // The selected method may be null; picking one goes through onPaymentMethodSelect.
    PaymentSelectionSection(
        paymentInfoList = paymentMethodList,
        selectedPaymentInfo = paymentMethod,
        onPaymentInfoSelect = onPaymentMethodSelect,
    )
    EcommerceSectionTitle(localizedStringResource(MR.strings.ecommerce_billing_address))
    EcommerceSwitch(
        text = localizedStringResource(MR.strings.ecommerce_same_as_shipping),
        checked = shippingChecked,
        onCheckChanged = onShippingCheckChange
    )
    Spacer(Modifier.height(CommonTheme.spacings.space100))
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(CommonTheme.palette.vellavikBlue100))
    Spacer(Modifier.height(CommonTheme.spacings.space200))
    // Once the switch turns on, the form leaves composition and its trailing spacer goes with it.
    if (!shippingChecked) {
        AddressInputSection(config = config)
        Spacer(Modifier.height(CommonTheme.spacings.space200))
    }
}
