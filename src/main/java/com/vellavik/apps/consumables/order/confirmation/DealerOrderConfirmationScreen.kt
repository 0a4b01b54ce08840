/*
 * Shows an order-created confirmation in a bottom sheet and closes the screen when the user taps
 * Done. The public screen takes its view model from Hilt and passes the view model's closeScreen
 * state to DefaultScreenCloseEffect. It forwards the button click to onButtonClick, which sets
 * that same state. The content composable holds no state and only takes a click callback, so the
 * preview can render it with an empty lambda.
 */
package com.vellavik.apps.consumables.order.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun DealerOrderConfirmationScreen(
	model: DealerOrderConfirmationViewModel = hiltViewModel()
) {
	DefaultScreenCloseEffect(closeScreen = model.closeScreen)

	DealerOrderConfirmationContent(
		onButtonClick = remember(model) {
			model::onButtonClick
		}
	)
}

@Composable
private fun DealerOrderConfirmationContent(
	onButtonClick: () -> Unit
) {
	CommonBottomSheet {
		// Both columns have weight 1f, so they split the sheet's space evenly between the image
		// and text block and the button block.
		Column(
			modifier = Modifier
				.weight(1f)
				.fillMaxWidth(),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// This weighted spacer pushes the image and message to the end of the upper half.
			Spacer(modifier = Modifier.weight(1f))
			Image(
				painter = painterResource(R.drawable.img_order_created),
				contentDescription = null
			)
			Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
			Text(
				text = localizedStringResource(MR.strings.ecommerce_wishlist_order_created),
				modifier = Modifier.padding(
					start = CommonTheme.spacings.space200,
					end = CommonTheme.spacings.space200
				),
				textAlign = TextAlign.Center,
				style = CommonTheme.typography.bold200
			)
		}

		Column(
			modifier = Modifier
				.weight(1f)
				.padding(CommonTheme.spacings.space200),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// This spacer pushes the Done button to the end of the lower half.
			Spacer(modifier = Modifier.weight(1f))
			CommonButton(
				modifier = Modifier.fillMaxWidth(),
				buttonStyle = ButtonStyle.Primary,
				text = localizedStringResource(MR.strings.action_done),
				onClick = onButtonClick
			)
		}
	}
}

@Preview
@Composable
private fun DealerOrderConfirmationContentPreview() {
	// The empty lambda is the click handler.
	DealerOrderConfirmationContent {}
}
