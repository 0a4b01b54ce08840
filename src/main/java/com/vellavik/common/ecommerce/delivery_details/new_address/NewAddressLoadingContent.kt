/*
 * Lays out the add-address form and keeps no state of its own: the caller owns the scaffold state
 * and the address input config, and the close click goes straight back to the caller. The scaffold
 * gets an empty top area, so the close button, title and fields all sit in one padded column that
 * scrolls as a unit. The button is pushed to the end edge and everything else stays at the start.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.compose.CommonScaffold
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressInputSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * The new address form inside the screen's scaffold (whose FAB saves it): a close button, the
 * title and the contact and address fields, scrolling when taller than the sheet.
 */
@Composable
internal fun NewAddressLoadingContent(
    state: CommonScaffoldState,
    configuration: AddressInputConfig,
    onCloseClick: () -> Unit,
) {
    CommonScaffold(
        state = state,
        topContent = {}
    ) {
        // Scroll comes before padding in the chain, so the padding belongs to the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(CommonTheme.spacings.space250),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box takes the End alignment from the column, so only the close button moves
            // right while the rest stays at Start.
            Box(
                modifier = Modifier.align(Alignment.End)
            ) {
                CommonCloseButton(
                    CloseButtonSize.Small,
                    CloseButtonOpacity.Opaque,
                    onCloseClick
                )
            }
            Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space200))
            Text(
                text = localizedStringResource(MR.strings.ecommerce_new_address),
                style = CommonTheme.typography.bold100Copy
            )
            Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space200))
            // Every field's value and change handler comes from configuration; nothing here holds
            // input.
            AddressInputSection(config = configuration)
        }
    }
}
