/*
 * Builds the legal block of the review step. The terms checkbox's label is one sentence assembled
 * from a format string with three linked phrases. Each phrase's tap goes to its own callback,
 * while a tap on the box itself reports through onTermsCheckChange. Both checkboxes take their
 * checked state from the caller and send changes back, so nothing here holds state.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CheckboxStyle
import com.vellavik.common.compose.CommonCheckbox
import com.vellavik.common.compose.state.CommonCheckboxState
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.common.util.string.CommonClickableText
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

/**
 * The checkbox accepting the terms of business (with links to the terms, the right of withdrawal
 * and the privacy policy) and, with the v2 flag on, the newsletter checkbox, inside the review
 * column given as [contentScope].
 */
@Composable
fun ReviewCartLegalSection(
    contentScope: ColumnScope,
    region: Region.Selected,
    termsCheckboxState: CommonCheckboxState,
    newsletterCheckboxState: CommonCheckboxState,
    ecommerceV2Enabled: Boolean,
    onPolicyPageClick: () -> Unit,
    onBusinessTermsClick: () -> Unit,
    onWithdrawalTermsClick: () -> Unit,
    onTermsCheckChange: (CheckboxValue) -> Unit,
    onNewsletterCheckChange: (CheckboxValue) -> Unit,
) = Column(
    modifier = Modifier.padding(
        start = CommonTheme.spacings.space250,
        top = CommonTheme.spacings.space250,
        end = CommonTheme.spacings.space250,
    )
) {
    // Each phrase is resolved once and used both inside the full sentence and as a clickable
    // entry, so the clickable text is exactly the substring shown in the label.
    val businessTerms = localizedStringResource(R.string.ecommerce_legal_business_terms)
    val withdrawal = localizedStringResource(R.string.ecommerce_legal_withdrawal)
    val privacyPolicy = localizedStringResource(R.string.ecommerce_legal_privacy_policy)
    CommonCheckbox(
        style = CheckboxStyle.Annotated(
            fullText = stringResource(R.string.ecommerce_legal_terms_format, businessTerms, withdrawal, privacyPolicy),
            clickableTextList = listOf(
                CommonClickableText(text = businessTerms, onClick = onBusinessTermsClick),
                CommonClickableText(text = withdrawal, onClick = onWithdrawalTermsClick),
                CommonClickableText(text = privacyPolicy, onClick = onPolicyPageClick),
            )
        ),
        state = termsCheckboxState,
        onClick = onTermsCheckChange,
    )
    // contentScope supplies the ColumnScope receiver that selects the column form of
    // AnimatedVisibility, whose default enter and exit expand and shrink vertically; the checkbox
    // is still placed in this Column.
    with(contentScope) {
        // With the flag off, the newsletter checkbox animates out and leaves composition; its
        // state object stays with the caller.
        AnimatedVisibility(visible = ecommerceV2Enabled) {
            CommonCheckbox(
                style = CheckboxStyle.Simple(localizedStringResource(R.string.ecommerce_legal_newsletter)),
                state = newsletterCheckboxState,
                onClick = onNewsletterCheckChange,
            )
        }
    }
}
