package com.vellavik.common.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.anchorParent
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonNavigationScaffoldState
import com.vellavik.common.compose.state.LocalCommonAnchorState
import com.vellavik.common.compose.state.LocalCommonScrollDownState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState

import kotlin.math.roundToInt

/**
 * The [androidx.compose.ui.unit.Dp] height of the action bar of the [CommonNavigationScaffold].
 *
 * It is provided to the screens that get inserted in the [CommonNavigationScaffold] from the
 * `navigationContent` of their nav graphs. Screens that are not will get
 * [androidx.compose.ui.unit.Dp.Unspecified] instead.
 */
val LocalCommonActionBarHeight: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { Dp.Unspecified }

/**
 * The main navigation scaffold of the application.
 *
 * It is drawn inside of a [CommonTheme] with [androidx.compose.ui.graphics.Color.Transparent]
 * and a [CommonBottomSheet], and stacks the following UI components, from bottom to top:
 *
 * - The main navigation stack with [startDestination] and [navigationContent],
 * - [mainOverlayContent] (if provided),
 * - The action bar,
 * - [topContent] (if provided),
 * - The FAB.
 *
 * @param startDestination The route for the start destination of the navigation.
 * @param modifier The [Modifier] used to adjust the layout algorithm or draw decoration content
 * of the scaffold (see [CommonBottomSheet]).
 * @param navigationBarColor The color of the navigation bar.
 * @param scaffoldState The [CommonNavigationScaffoldState] for this scaffold.
 * @param topContent The composable to put at the top of the UI, below the action bar.
 * @param mainOverlayContent The composable drawn over the main navigation content.
 * @param onBackClick If not null, this lambda is invoked when the Back button is pressed.
 * @param navigationContent The [NavGraphBuilder] builder for the [NavHost] of this scaffold.
 */
@Composable
fun CommonNavigationScaffold(
    startDestination: String,
    modifier: Modifier = Modifier,
    navigationBarColor: Color = CommonTheme.palette.vellavikBlue600,

    scaffoldState: CommonNavigationScaffoldState = rememberCommonNavigationScaffoldState(),
    topContent: @Composable (() -> Unit)? = null,
    mainOverlayContent: @Composable (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    navigationContent: NavGraphBuilder.(navController: NavHostController) -> Unit,
) {
    CommonTheme(
        statusBarColor = CommonTheme.palette.transparent,
        navigationBarColor = navigationBarColor,
    ) {
        CommonBottomSheet(
            style = scaffoldState.contentWorldStyle,
            modifier = modifier,
        ) {
            // These measurements are held across recompositions. They are written by the measure
            // policy and read by the action bar, the main content and the FAB.
            val measurements =
                remember { mutableStateOf(CommonNavigationScaffoldMeasurements()) }
            NavigationScaffoldStack(
                scaffoldState = scaffoldState,
                scaffoldMeasurements = measurements,
                actionBar = {
                    NavigationActionBar(
                        state = scaffoldState.actionBarState,
                        measurements = measurements.value,
                    )
                },
                topContent = topContent ?: { Box(Modifier) },
                mainContent = {
                    NavigationMainContent(
                        state = scaffoldState,
                        measurements = measurements.value,
                        startDestination = startDestination,
                        navigationContent = navigationContent,
                    )
                },
                mainOverlayContent = mainOverlayContent ?: { Box(Modifier) },
                fabContent = {
                    NavigationFab(
                        state = scaffoldState,
                        measurements = measurements.value,
                    )
                },
                bottomInset = NavigationScaffoldAnimations.bottomInset(
                    includeNavigationBars = scaffoldState.drawNavBarInsets,
                ),
            )
        }
    }

    // The BackHandler is registered only when onBackClick is given. Without it, Back presses go to
    // any other registered handler.
    if (onBackClick != null) {
        BackHandler(onBack = onBackClick)
    }
}

/**
 * Composable for the action bar at the top of the [CommonNavigationScaffold].
 *
 * @param state The [CommonActionBarState] for this action bar.
 * @param measurements The [CommonNavigationScaffoldMeasurements] of this scaffold.
 */
@Composable
private fun NavigationActionBar(
    state: CommonActionBarState,
    measurements: CommonNavigationScaffoldMeasurements,
) {
    val transition = NavigationScaffoldAnimations.actionBarTransition(actionBarState = state)
    // While the action bar is hiding, keep showing the last navigation until the transition ends
    val actionBarModel = when {
        state.isShown -> state.currentNavigation
        // This branch is taken only while a hide animation runs, meaning the state is shown but
        // the target is hidden. It keeps the bar's content from going blank as it slides out.
        transition.currentState && !transition.targetState -> state.lastNavigation
        else -> state.currentNavigation
    }
    // A fresh state is built from the chosen model, so the displayed bar never reads the live
    // navigation directly during the hide animation.
    CommonActionBar(
        state = CommonActionBarState(
            navigation = actionBarModel,
            pagination = state.currentPagination,
        ),
        modifier = Modifier.graphicsLayer(
            translationX = NavigationScaffoldAnimations
                .actionBarOffsetX(
                    transition = transition,
                    offset = measurements.actionBarWidth,
                )
                .value,
        ),
    )
}

/**
 * Composable for the main navigation content of the [CommonNavigationScaffold].
 *
 * @param state The [CommonNavigationScaffoldState] for this scaffold.
 * @param measurements The [CommonNavigationScaffoldMeasurements] of this scaffold.
 * @param startDestination The [String] route for the start destination of the navigation.
 * @param navigationContent The [NavGraphBuilder] builder for the [NavHost] of this scaffold.
 */
@Composable
private fun NavigationMainContent(
    state: CommonNavigationScaffoldState,
    measurements: CommonNavigationScaffoldMeasurements,
    startDestination: String,
    navigationContent: NavGraphBuilder.(navController: NavHostController) -> Unit,
) {
    CompositionLocalProvider(
        LocalCommonAnchorState provides state.anchorState,
        LocalCommonScrollDownState provides state.scrollDownState,
        LocalCommonActionBarHeight provides with(LocalDensity.current) {
            // actionBarHeight is stored in pixels, so it is converted to Dp with the current
            // density before screens use it for spacing.
            measurements.actionBarHeight.toDp()
        },
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .anchorParent(anchorState = state.anchorState),
            color = CommonTheme.palette.transparent,
        ) {
            val navController = state.navController
            NavHost(
                navController = navController,
                startDestination = startDestination,
                builder = { navigationContent(state.navController) },
            )
        }
    }
}

/**
 * Composable for the FAB of the [CommonNavigationScaffold].
 *
 * @param state The [CommonNavigationScaffoldState] for this scaffold.
 * @param measurements The [CommonNavigationScaffoldMeasurements] of this scaffold.
 */
@Composable
private fun NavigationFab(
    state: CommonNavigationScaffoldState,
    measurements: CommonNavigationScaffoldMeasurements,
) {
    val fabType = state.fabState.currentFabType

    if (fabType != null) {
        val offsetY = state.anchorState.offsetY
        val visibility =
            if (offsetY != null && (measurements.mainContentHeight - offsetY.roundToInt() >= 0)) {
                FabVisibility.Hidden
            } else if (state.fabState.currentVisibility == null) {
                FabVisibility.Shown
            } else {
                state.fabState.currentVisibility ?: FabVisibility.Shown
            }

        val spacing = CommonTheme.spacings.space250
        CommonFab(
            modifier = Modifier
                .padding(end = spacing, bottom = spacing)
                .let { if (state.drawNavBarInsets) it else it.navigationBarsPadding() }
                .semantics { contentDescription = fabType.contentDescription },
            visibility = visibility,
            initialVisibility = FabVisibility.Gone,
            fabType = fabType,
            onClick = state.fabState.onClick,
        )
    } else {
        // The empty Box keeps a child in the Fab slot when there is no FAB, so the list of
        // measurables keeps the same length and ordinal lookup still works.
        Box(modifier = Modifier)
    }
}

/**
 * Composable for stacking all the elements of the [CommonNavigationScaffold].
 *
 * The main content and its overlay are placed below the action bar and the top content,
 * and the FAB at the bottom end, above the bottom inset.
 *
 * @param scaffoldState The [CommonNavigationScaffoldState] for this scaffold
 * @param scaffoldMeasurements The [MutableState] holding the [CommonNavigationScaffoldMeasurements] of
 * the scaffold to be updated when measuring
 * @param actionBar the Common Action Bar composable lambda
 * @param topContent the top content lambda of the scaffold
 * @param mainContent the main navigation content lambda
 * @param mainOverlayContent the overlay content lambda
 * @param fabContent the Common FAB composable lambda
 * @param bottomInset the bottom inset of the scaffold due to the navigation bars
 */
@Suppress("LongParameterList")
@Composable
private fun NavigationScaffoldStack(
    scaffoldState: CommonNavigationScaffoldState,
    scaffoldMeasurements: MutableState<CommonNavigationScaffoldMeasurements>,
    actionBar: @Composable () -> Unit,
    topContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
    mainOverlayContent: @Composable () -> Unit,
    fabContent: @Composable () -> Unit,
    bottomInset: Int,
) {
    // The policy captures these three values, so it is rebuilt whenever any of them changes.
    // Otherwise measuring would keep using an old inset or state holder.
    val measurePolicy = remember(scaffoldState, bottomInset, scaffoldMeasurements)  {
        object : MeasurePolicy {
            @Suppress("LongMethod")
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                val layoutWidth: Int = constraints.maxWidth
                val layoutHeight: Int = constraints.maxHeight
                // The minimums are dropped so each child may be smaller than the scaffold, while
                // each child's maximum stays at the full layout size.
                val looseConstraints: Constraints = constraints.copy(
                    minWidth = 0,
                    minHeight = 0,
                )

                // Children are measured inside the placement block, so the action bar and top
                // content heights are known before the main content's height budget is computed.
                // The layout always reports the full max size, so it needs bounded incoming
                // constraints.
                return layout(layoutWidth, layoutHeight) {
                    val actionBarPlaceable: Placeable = measurables[
                        NavigationScaffoldLayoutContent.ActionBar
                    ].measure(looseConstraints)
                    val topContentPlaceable: Placeable = measurables[
                        NavigationScaffoldLayoutContent.TopContent
                    ].measure(looseConstraints)

                    // With drawMainContentBehindActionBar the main content starts at the top
                    // content's height, so it overlaps the action bar area. For example, with an
                    // action bar of 56, top content of 40, a layout of 800 and an inset of 24,
                    // this gives topHeight 40 and 736 px left for the main content. Otherwise
                    // topHeight is 96 and 680 px are left.
                    val topHeight = if (scaffoldState.drawMainContentBehindActionBar) {
                        topContentPlaceable.height
                    } else {
                        actionBarPlaceable.height + topContentPlaceable.height
                    }
                    // The value is clamped to the loosened minHeight, which is 0, because a
                    // negative maxHeight is rejected by Constraints when the top parts and inset
                    // exceed the layout height.
                    val remainingHeight: Int = maxOf(
                        looseConstraints.minHeight,
                        layoutHeight - topHeight - bottomInset,
                    )

                    val mainContentPlaceable: Placeable = measurables[
                        NavigationScaffoldLayoutContent.MainContent
                    ].measure(
                        looseConstraints.copy(maxHeight = remainingHeight)
                    )
                    val mainOverlayContentPlaceable: Placeable = measurables[
                        NavigationScaffoldLayoutContent.MainOverlayContent
                    ].measure(
                        looseConstraints.copy(maxHeight = remainingHeight)
                    )

                    val fabPlaceable: Placeable = measurables[
                        NavigationScaffoldLayoutContent.Fab
                    ].measure(looseConstraints)

                    // The FAB's bottom edge sits bottomInset above the layout bottom. For example,
                    // a FAB of 56 with an inset of 24 in an 800 px layout is placed at y = 720.
                    val fabHeight = fabPlaceable.height + bottomInset

                    // The copy arguments are positional, so their order must follow the parameter
                    // order of CommonNavigationScaffoldMeasurements. The action bar, main content
                    // and FAB read this state during composition, so writing a changed value
                    // recomposes them.
                    scaffoldMeasurements.value = scaffoldMeasurements.value.copy(
                        layoutHeight,
                        layoutWidth,
                        mainContentPlaceable.height,
                        actionBarPlaceable.height,
                        layoutWidth.toFloat(),
                    )

                    // Children are drawn in the order they are placed. Main content goes first,
                    // then its overlay, the action bar, the top content and the FAB, which gives
                    // the bottom-to-top stack described for the scaffold.
                    mainContentPlaceable.place(0, topHeight)
                    mainOverlayContentPlaceable.place(0, topHeight)
                    actionBarPlaceable.place(0, 0)
                    topContentPlaceable.place(0, actionBarPlaceable.height)
                    fabPlaceable.place(
                        layoutWidth - fabPlaceable.width,
                        layoutHeight - fabHeight,
                    )
                }
            }
        }
    }

    // The emission order must match the ordinals of NavigationScaffoldLayoutContent, because the
    // measure policy looks up each child by ordinal rather than by tag.
    Layout(
        measurePolicy = measurePolicy,
        content = {
            actionBar()
            topContent()
            mainContent()
            mainOverlayContent()
            fabContent()
        },
    )
}

/**
 * Adds a [composable] destination whose content is placed below a spacer with the height
 * of [LocalCommonActionBarHeight].
 *
 * @param route The [String] route of this destination.
 * @param enterTransition The [EnterTransition] to use when entering this composable.
 * @param exitTransition The [ExitTransition] to use when exiting this composable.
 * @param content The [Composable] content of this destination.
 */
fun NavGraphBuilder.actionBarComposable(
    route: String,
    enterTransition:
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition:
    (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    composable(
        route = route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // LocalCommonActionBarHeight is provided only inside NavigationMainContent, so
            // destinations hosted by this scaffold reserve exactly the measured action bar height
            // above their content.
            Spacer(modifier = Modifier.height(LocalCommonActionBarHeight.current))
            content(it)
        }
    }
}

/**
 * Get the [Measurable] at the [Enum.ordinal] of the given [NavigationScaffoldLayoutContent].
 *
 * @param content The [NavigationScaffoldLayoutContent] identifying the measurable.
 *
 * @return The [Measurable] at the position ([Enum.ordinal]) of the [NavigationScaffoldLayoutContent].
 */
private operator fun List<Measurable>.get(
    content: NavigationScaffoldLayoutContent,
): Measurable = this.get(content.ordinal)
