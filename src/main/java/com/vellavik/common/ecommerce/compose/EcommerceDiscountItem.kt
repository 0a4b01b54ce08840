/*
 * Draws the cart's promo code section in one of two layouts, chosen by the style's subtype.
 * Applied shows a header with a remove icon, a cell describing the active discount and an optional
 * error line. NotApplied shows a header whose icon toggles an expandable row with an input field
 * and a confirm button. Only the expanded flag is held here; input state, status and callbacks all
 * come from the style, and any other subtype draws nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.ecommerce.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountTarget
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountType
import com.vellavik.multiplatform.service.ecommerce.cart.PromoCodeStatus
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockCartDiscountCode

/**
 * The when is used as an expression, so each branch's composable calls give Unit and the else
 * branch draws nothing for any subtype other than Applied or NotApplied.
 */
@Composable
fun EcommerceDiscountItem(style: EcommerceDiscountItemStyle) = when (style) {
	is EcommerceDiscountItemStyle.Applied -> {
		Column(
			modifier = Modifier
				.padding(
					start = CommonTheme.spacings.space250,
					top = CommonTheme.spacings.space225,
					end = CommonTheme.spacings.space250,
					bottom = CommonTheme.spacings.space225
				)
		) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Column(modifier = Modifier.weight(1F)) {
					Text(
						text = localizedStringResource(MR.strings.ecommerce_applied_promo_code),
						style = CommonTheme.typography.regular050
					)
				}
				Image(
					painter = painterResource(id = R.drawable.ic_close_foreground),
					contentDescription = null,
					modifier = Modifier.throttledClickable(
						indication = rememberRipple(bounded = false),
						onThrottledClick = style.onPromoRemoveClick
					),
					colorFilter = ColorFilter.tint(CommonTheme.palette.vellavikBlue600)
				)
			}
			Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
			// A null discountCode or null target falls to else and shows no cell. The !! below is
			// only reached after discountCode?.target gave a non-null target.
			when (style.discountCode?.target) {
				DiscountTarget.TotalPrice -> EcommerceDiscountCell(
					firstText = style.discountCode!!.name
				)
				// For item discounts, a cell with the code name is shown only for Absolute or
				// Relative types; any other type, or a null type, shows nothing.
				DiscountTarget.Items -> when (style.discountCode?.type) {
					DiscountType.Absolute,
					DiscountType.Relative -> EcommerceDiscountCell(
						firstText = style.discountCode!!.name
					)
					else  -> Unit
				}
				// Shipping discounts show fixed free/shipping texts instead of the code name.
				DiscountTarget.Shipping -> EcommerceDiscountCell(
					firstText = localizedStringResource(MR.strings.ecommerce_free),
					secondText = localizedStringResource(MR.strings.ecommerce_shipping)
				)
				else -> Unit
			}
			// The red status line appears for any non-null status except MatchesCart. A status
			// whose label is null still takes the spacer and draws an empty text.
			if (style.promoCodeStatus != null && style.promoCodeStatus != PromoCodeStatus.MatchesCart) {
				Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
				Text(
					text = style.promoCodeStatus.label?.let { localizedStringResource(it) } ?: "",
					color = CommonTheme.palette.systemRed200,
					style = CommonTheme.typography.regular050
				)
			}
		}
	}
	is EcommerceDiscountItemStyle.NotApplied -> {
		// The flag is remembered inside this branch only. If the style switches to Applied and
		// back, this branch leaves composition and the section starts collapsed again.
		var expanded by remember { mutableStateOf(false) }
		Column(
			modifier = Modifier
				.padding(
					start = CommonTheme.spacings.space250,
					top = CommonTheme.spacings.space225,
					end = CommonTheme.spacings.space250,
					bottom = CommonTheme.spacings.space225
				)
		) {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Text(
					text = localizedStringResource(MR.strings.ecommerce_promotional_code),
					style = CommonTheme.typography.regular100Copy,
					modifier = Modifier.weight(1F)
				)
				// The icon reflects the flag: ic_add while collapsed, ic_arrow_next while
				// expanded. Each throttled tap flips the flag.
				Image(
					painter = painterResource(
						id = if (expanded) R.drawable.ic_arrow_next else R.drawable.ic_add
					),
					contentDescription = null,
					modifier = Modifier.throttledClickable(
						indication = rememberRipple(bounded = false),
						onThrottledClick = { expanded = !expanded }
					),
					colorFilter = ColorFilter.tint(CommonTheme.palette.vellavikBlue600)
				)
			}
			// The input row and the status line sit inside this block, so both are hidden while
			// collapsed.
			AnimatedVisibility(visible = expanded) {
				Column {
					Spacer(modifier = Modifier.height(CommonTheme.spacings.space225))
					// Min intrinsic height gives the row the input field's height, so the confirm
					// Box's fillMaxHeight stretches to match the field.
					Row(
						modifier = Modifier.height(IntrinsicSize.Min),
						verticalAlignment = Alignment.CenterVertically
					) {
						// The field's state belongs to the caller, and each edit is reported
						// through onPromoCodeTextChange.
						CommonInputField(
							state = style.promoCodeInputFieldState,
							onTextChange = style.onPromoCodeTextChange,
							inputType = CommonInputFieldType.Text,
							modifier = Modifier.weight(1F),
							keyboardImeAction = ImeAction.Done,
							hint = localizedStringResource(MR.strings.ecommerce_enter_code_hint)
						)
						Spacer(modifier = Modifier.width(CommonTheme.spacings.space100))
						Box(
							modifier = Modifier
								.fillMaxHeight()
								.background(color = CommonTheme.palette.vellavikBlue100),
							contentAlignment = Alignment.Center
						) {
							// throttledClickable comes before padding in the chain, so the
							// tappable area also covers the horizontal padding around the confirm
							// icon.
							Image(
								painter = painterResource(id = R.drawable.ic_confirm),
								contentDescription = null,
								modifier = Modifier
									.throttledClickable(
										indication = rememberRipple(bounded = false),
										onThrottledClick = style.onPromoSaveClick
									)
									.padding(
										start = CommonTheme.spacings.space100,
										end = CommonTheme.spacings.space100
									)
									.height(IntrinsicSize.Min),
								colorFilter = ColorFilter.tint(CommonTheme.palette.vellavikBlue600)
							)
						}
					}
					// Same rule as the applied error line, but with a smaller gap. Because it lies
					// inside AnimatedVisibility, it shows only while expanded.
					if (style.promoCodeStatus != null && style.promoCodeStatus != PromoCodeStatus.MatchesCart) {
						Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
						Text(
							text = style.promoCodeStatus.label?.let { localizedStringResource(it) } ?: "",
							color = CommonTheme.palette.systemRed200,
							style = CommonTheme.typography.regular050
						)
					}
				}
			}
		}
	}
	else -> Unit
}

/**
 * The preview starts collapsed with MatchesCart, so only the header row is drawn.
 */
@Preview
@Composable
private fun ReviewCartNotAppliedDiscountCodeSectionPreview() {
	EcommerceDiscountItem(
		style = EcommerceDiscountItemStyle.NotApplied(
			promoCodeInputFieldState = rememberCommonInputFieldState(""),
			promoCodeStatus = PromoCodeStatus.MatchesCart,
			onPromoCodeTextChange = {},
			onPromoSaveClick = {}
		)
	)
}

/**
 * The cell drawn here depends on the target and type of the mock discount code. MatchesCart hides
 * the error line.
 */
@Preview
@Composable
private fun ReviewCartAppliedDiscountCodeSectionPreview() {
	EcommerceDiscountItem(
		style = EcommerceDiscountItemStyle.Applied(
			discountCode = MockCartDiscountCode.DEFAULT,
			promoCodeStatus = PromoCodeStatus.MatchesCart,
			region = Region.none(),
			onPromoRemoveClick = {}
		)
	)
}
