/*
 * Renders one list row: a check icon tinted green, then a localized message beside it, with a
 * fixed gap below so that stacked rows space out evenly. The text is resolved from a
 * StringResFormat through localizedStringResource. Colors, spacing and text style all come from
 * CommonTheme.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun EcommerceListItemWithIcon(message: StringResFormat) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // contentDescription is null, so accessibility services skip the icon and read only the
      // message text.
      Image(
        painter = painterResource(R.drawable.ic_check_black),
        contentDescription = null,
        colorFilter =
          ColorFilter.tint(CommonTheme.palette.vellavikGreen200)
      )
      Text(
        text = localizedStringResource(message),
        modifier = Modifier.padding(start = CommonTheme.spacings.space100),
        style = CommonTheme.typography.regular100Ui
      )
    }
    // The spacer comes after the row inside the column, so each item carries its own bottom gap,
    // and the last item in a list has it too.
    Spacer(Modifier.height(CommonTheme.spacings.space200))
  }
}

@Preview
@Composable
private fun EcommerceListItemWithIconPreview() {
  EcommerceListItemWithIcon(message = StringResFormat(MR.strings.ecommerce_warranty_full_repair))
}
