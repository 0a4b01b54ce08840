package com.vellavik.common.ecommerce.delivery_details

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.vellavik.common.ecommerce.CommonCheckoutViewModel

// The checkout view model is scoped to the hosting activity so it is shared across checkout screens
internal val deliveryDetailsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val activity = LocalContext.current as AppCompatActivity

    DeliveryDetailsScreen(viewModel<CommonCheckoutViewModel>(activity))
}
