/*
 * Supplies the checkout flow's composable body: a CommonNavigationScaffold that opens at the given
 * start route and takes its destinations from CheckoutNavGraph.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.Composable

import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.state.CommonNavigationScaffoldState

internal class CheckoutNavigationContent(
    private val startDestinationRoute: String,
    private val scaffoldState: CommonNavigationScaffoldState,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CommonNavigationScaffold(
            startDestination = startDestinationRoute,
            scaffoldState = scaffoldState,
            onBackClick = onBackClick,
            navigationContent = CheckoutNavGraph
        )
    }
}
