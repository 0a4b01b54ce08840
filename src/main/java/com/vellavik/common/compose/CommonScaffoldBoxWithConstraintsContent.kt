/*
 * Builds the whole scaffold screen inside a BoxWithConstraints: invoke derives a measurements
 * object from the box constraints, insets and FAB sizes, wraps each slot lambda through the
 * commonScaffold*Slot helpers and passes the results to ScaffoldStack. The scaffold state, the
 * measurements object and one coroutine scope are shared by the sheet, scrim and FAB slots, so
 * they all act on the same sheet states and layout numbers. The FAB anchor is kept in a remembered
 * transition state, and an effect calls changeFabAnchor each time that state settles.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import com.vellavik.common.compose.state.CommonFabAnchor
import com.vellavik.common.compose.state.CommonScaffoldState

// スクリーン全体レイアウトのBoxWithConstraints内で各スロットとレイアウト根本の定義を調整するクラス
internal class CommonScaffoldBoxWithConstraintsContent(
    // FABサイズ
    private val fabSize: Float,
    // FAB周りのパディングサイズ
    private val fabPaddingSize: Float,
    // ナビゲーションバーのインセット
    private val navigationBarBottomInset: Int,
    // IMEのインセット
    private val imeBottomInset: Int,
    // スキャフォールド状態
    private val scaffoldState: CommonScaffoldState,
    // ツールバーの影サイズ
    private val topBarShadow: Dp?,
    // トップバー
    val topContent: @Composable () -> Unit,
    // コンテンツ
    val content: @Composable () -> Unit,
    // トップシートのコンテンツ
    val topSheetContent: (@Composable ColumnScope.() -> Unit)?,
    // ボトムシートのコンテンツ
    val bottomSheetContent: (@Composable ColumnScope.() -> Unit)?,
    // モーダル表示スイッチ
    private val drawModal: Boolean,
    // モーダル終了処理 (ボトムシートモーダル)
    private val onModalDismiss: () -> Unit,
    // セカンダリボトムシートのコンテンツ
    private val secondaryBottomSheetContent: (@Composable ColumnScope.() -> Unit)?
) {
    // 画面全体のComposable
    @Composable
    operator fun invoke(
        // BoxWithConstraintSコープ
        boxWithConstraintsScope: BoxWithConstraintsScope
    ) {
        // The same measurements object goes to ScaffoldStack and to the sheet and FAB slots, so
        // they all read one set of layout numbers.
        val measurements = rememberCommonScaffoldMeasurements(
            boxWithConstraintsScope = boxWithConstraintsScope,
            fabSize = fabSize,
            fabPaddingSize = fabPaddingSize,
            navigationBarBottomInset = navigationBarBottomInset,
            imeBottomInset = imeBottomInset
        )
        // The three sheet states are read from scaffoldState on every composition, and each is
        // handed to both its sheet slot and its scrim slot.
        val topSheetState = scaffoldState.topSheetState
        val bottomSheetState = scaffoldState.bottomSheetState
        val secondaryBottomSheetState = scaffoldState.secondaryBottomSheetState
        // All sheet and scrim slots share this one scope, which is cancelled when this composable
        // leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // remember has no keys, so the starting anchor is read from fabState only on the first
        // composition; when fabState is null the FAB starts at BottomEndAnchor.
        val fabAnchorState = remember { MutableTransitionState(scaffoldState.fabState?.currentAnchor ?: CommonFabAnchor.BottomEndAnchor) }
        // The FAB slot receives both this transition and the state that drives it.
        val fabAnchorTransition = ScaffoldAnimations.fabAnchorTransition(fabAnchorState)
        // Keyed on currentState, the effect runs once at first composition and is restarted each
        // time the transition settles on a new anchor; any earlier run is cancelled.
        LaunchedEffect(fabAnchorState.currentState) {
            changeFabAnchor(
                scaffoldState = scaffoldState,
                fabAnchorTransitionState = fabAnchorState
            )
        }
        // drawModal and onModalDismiss go only to the primary bottom sheet scrim; the top sheet
        // and secondary bottom sheet scrims get only their content and state.
        ScaffoldStack(
            state = scaffoldState,
            measurements = measurements,
            topBar = commonScaffoldTopBarSlot(
                scaffoldState = scaffoldState,
                topBarShadow = topBarShadow,
                topBar = topContent
            ),
            mainContent = commonScaffoldContentSlot(
                scaffoldState = scaffoldState,
                content = content
            ),
            topSheet = commonScaffoldTopSheetSlot(
                topSheetContent = topSheetContent,
                topSheetState = topSheetState,
                measurements = measurements,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState
            ),
            topSheetModalScrim = commonScaffoldTopSheetScrimSlot(
                topSheetContent = topSheetContent,
                topSheetState = topSheetState,
                coroutineScope = coroutineScope
            ),
            bottomSheet = commonScaffoldBottomSheetSlot(
                bottomSheetContent = bottomSheetContent,
                bottomSheetState = bottomSheetState,
                measurements = measurements,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState
            ),
            bottomSheetModalScrim = commonScaffoldBottomSheetScrimSlot(
                bottomSheetContent = bottomSheetContent,
                drawModal = drawModal,
                bottomSheetState = bottomSheetState,
                onModalDismiss = onModalDismiss,
                coroutineScope = coroutineScope
            ),
            secondaryBottomSheet = commonScaffoldSecondaryBottomSheetSlot(
                secondaryBottomSheetContent = secondaryBottomSheetContent,
                secondaryBottomSheetState = secondaryBottomSheetState,
                measurements = measurements,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState
            ),
            secondaryBottomSheetModalScrim = commonScaffoldSecondaryBottomSheetScrimSlot(
                secondaryBottomSheetContent = secondaryBottomSheetContent,
                secondaryBottomSheetState = secondaryBottomSheetState,
                coroutineScope = coroutineScope
            ),
            fabContent = commonScaffoldFabSlot(
                scaffoldState = scaffoldState,
                measurements = measurements,
                fabAnchorState = fabAnchorState,
                fabAnchorTransition = fabAnchorTransition
            )
        )
    }
}
