/*
 * Runs as the placement block of a subcompose layout: it subcomposes and measures the top bar,
 * main content, sheets, scrims and FAB, writes the measured sizes into the shared
 * scaffoldMeasurements, then places every slot. Placement order sets stacking: main content is
 * drawn first, then the FAB, the top sheet scrim and top sheet, then the top bar, then the bottom
 * sheet scrims and sheets, with the secondary ones last. Sheet positions come from the offset
 * values in scaffoldState's sheet states.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.vellavik.common.compose.state.CommonScaffoldState
import kotlin.math.roundToInt

// スタックスロット配置クラス (BoxWithConstraints内のSubcompose内で利用)
internal class CommonScaffoldStackPlacement(
    // サブコンポーズ測定スコープ
    private val subcomposeMeasureScope: SubcomposeMeasureScope,
    // トップバースロット
    val topBar: @Composable () -> Unit,
    // レイアウト高さ
    val layoutHeight: Int,
    // メインコンテンツ
    val mainContent: @Composable () -> Unit,
    // トップシートコンテンツ
    val topSheet: @Composable () -> Unit,
    // スキャフォールド状態
    private val scaffoldState: CommonScaffoldState,
    // トップシートのモーダル用スクリム
    val topSheetModalScrim: @Composable () -> Unit,
    // ボトムシートコンテンツ
    val bottomSheet: @Composable () -> Unit,
    // ボトムシートのモーダル用スクリム
    val bottomSheetModalScrim: @Composable () -> Unit,
    // セカンダリボトムシートのコンテンツ
    val secondaryBottomSheet: @Composable () -> Unit,
    // セカンダリボトムシートのモーダル用スクリム
    val secondaryBottomSheetModalScrim: @Composable () -> Unit,
    // FABコンテンツ
    val fabContent: @Composable () -> Unit,
    // 測定状態オブジェクト
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
    // ルーズな制約条件
    private val looseConstraints: Constraints,
    // レイアウト幅
    private val layoutWidth: Int
) : (Placeable.PlacementScope) -> Unit {
    // 配置処理
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // トップツールバーの測定
        val topBarPlaceables = subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.TopBar, topBar).map {
            // The top bar is measured with the full loose constraints. Only its first placeable
            // sets topBarHeight.
            it.measure(looseConstraints)
        }
        // 0 when the slot emits nothing. With layoutHeight 2000 and a 150 px bar, contentHeight
        // becomes 1850.
        val topBarHeight = topBarPlaceables.firstOrNull()?.height ?: 0
        // コンテンツの高さ設定
        val contentHeight = layoutHeight - topBarHeight
        // コンテンツの測定 (ツールバーの高さを除くコンテンツ最大高さ)
        val mainLooseConstraints = looseConstraints.copy(maxHeight = contentHeight)
        // The main content, the top sheet and both bottom sheets are capped at contentHeight; the
        // scrims and the FAB get the full looseConstraints.
        val mainContentPlaceables = subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.MainContent, mainContent).map {
            it.measure(mainLooseConstraints)
        }
        // トップシートの測定
        val topSheetPlaceables = subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.TopSheet, topSheet).map {
            it.measure(
                mainLooseConstraints
            )
        }
        // トップシートのオフセット
        val topSheetOffset = scaffoldState.topSheetState.offset.value.roundToInt()
        // The sheet is shifted up by its own height, so the offset marks its bottom edge. For
        // example, an offset of 400 with a 600 px sheet gives y = -200. An offset of 0 leaves the
        // sheet entirely above the layout.
        val topSheetY = topSheetOffset - (topSheetPlaceables.firstOrNull()?.height ?: 0)
        // トップシートのスクリムの測定
        val topSheetModalScrimPlaceables =
            subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.TopSheetModalScrim, topSheetModalScrim).map { it.measure(looseConstraints) }
        // ボトムシートの測定
        val bottomSheetPlaceables = subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.BottomSheet, bottomSheet).map {
            // Placed later at y = bottomSheetOffset, so the offset marks the sheet's top edge.
            it.measure(mainLooseConstraints)
        }
        // シートのオフセット設定
        val bottomSheetOffset = scaffoldState.bottomSheetState.offset.value.roundToInt()
        // Placed at (0, 0) with loose constraints, so this scrim can also cover the top bar.
        val bottomSheetModalScrimPlaceables =
            subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.BottomSheetModalScrim, bottomSheetModalScrim).map { it.measure(looseConstraints) }
        val secondaryBottomSheetPlaceables =
            subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.SecondaryBottomSheet, secondaryBottomSheet).map { it.measure(mainLooseConstraints) }
        val secondaryBottomSheetOffset = scaffoldState.secondaryBottomSheetState.offset.value.roundToInt()
        val secondaryBottomSheetModalScrimPlaceables =
            subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.SecondaryBottomSheetModalScrim, secondaryBottomSheetModalScrim).map { it.measure(looseConstraints) }
        // The FAB is measured after all other slots, with loose constraints.
        val fabPlaceables =
            subcomposeMeasureScope.subcompose(ScaffoldLayoutContent.Fab, fabContent).map { it.measure(looseConstraints) }
        // 全体測定値をセット
        scaffoldMeasurements.topBarHeight = topBarHeight
        // Only the first FAB placeable is counted; with no FAB, both width and height are 0. These
        // fields are written during placement, so readers see the values from the latest placement
        // pass.
        scaffoldMeasurements.fabWidth = fabPlaceables.firstOrNull()?.width ?: 0
        scaffoldMeasurements.fabHeight = fabPlaceables.firstOrNull()?.height ?: 0
        // This is the measured height, which can be smaller than the contentHeight cap.
        scaffoldMeasurements.mainContentHeight = mainContentPlaceables.firstOrNull()?.height ?: 0
        // Each later place call draws above the earlier ones, so reordering these lines changes
        // which slot covers which.
        placementScope.apply {
            // コンテンツを一番後ろ
            mainContentPlaceables.forEach { it.place(0, topBarHeight) }
            // Fabの配置
            fabPlaceables.forEach {
                // Every FAB placeable is right-aligned using the first one's width at y = 0. For
                // example, with a layout width of 1080 and a 168 px FAB, x is 912.
                it.place(
                    layoutWidth - (fabPlaceables.firstOrNull()?.width ?: 0),
                    0
                )
            }
            // スクリムの配置
            topSheetModalScrimPlaceables.forEach { it.place(0, topBarHeight) }
            // トップシートの配置
            topSheetPlaceables.forEach { it.place(0, topSheetY) }
            // ツールバーを配置
            topBarPlaceables.forEach { it.place(0, 0) }
            // スクリムの配置
            bottomSheetModalScrimPlaceables.forEach { it.place(0, 0) }
            // ボトムシートの配置
            bottomSheetPlaceables.forEach { it.place(0, bottomSheetOffset) }
            // The secondary scrim is placed after the primary bottom sheet, so it covers that
            // sheet, and the secondary sheet is placed last.
            secondaryBottomSheetModalScrimPlaceables.forEach { it.place(0, 0) }
            secondaryBottomSheetPlaceables.forEach { it.place(0, secondaryBottomSheetOffset) }
        }
    }
}
