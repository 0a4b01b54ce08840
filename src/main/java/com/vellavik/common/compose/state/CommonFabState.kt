/*
 * Holds a floating action button's type, text, anchor, visibility and enabled flag as Compose
 * snapshot state, so compositions that read them recompose when they change. Values come from the
 * constructor and afterwards only from the suspend change functions. The companion Saver flattens
 * the state into a map of ints, strings and booleans and rebuilds it. It records type, anchor and
 * visibility by their position in CommonFabType.all() and the enum entries, so those lists must
 * keep the same order between save and restore.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import com.vellavik.common.compose.FabVisibility
import kotlinx.coroutines.coroutineScope

class CommonFabState(
    fabType: CommonFabType? = null,
    text: String? = null,
    visibility: FabVisibility? = null,
    enabled: Boolean = true,
    initialAnchor: CommonFabAnchor,
    val onClick: () -> Unit
) {
    /**
     * Each property is backed by mutableStateOf, so a write here is observed by compositions
     * reading it.
     */
    var currentFabType: CommonFabType? by mutableStateOf(fabType)
        private set

    var currentText: String? by mutableStateOf(text)
        private set

    var currentAnchor: CommonFabAnchor by mutableStateOf(initialAnchor)
        private set

    var currentVisibility: FabVisibility? by mutableStateOf(visibility)
        private set

    var currentEnabledState: Boolean by mutableStateOf(enabled)
        private set

    /**
     * Each change function only assigns its property inside coroutineScope; the assignment itself
     * does not suspend.
     */
    suspend fun changeFabType(fabType: CommonFabType?) = coroutineScope {
        currentFabType = fabType
    }

    suspend fun changeText(text: String?) = coroutineScope {
        currentText = text
    }

    suspend fun changeAnchor(anchor: CommonFabAnchor) = coroutineScope {
        currentAnchor = anchor
    }

    suspend fun changeVisibility(visibility: FabVisibility?) = coroutineScope {
        currentVisibility = visibility
    }

    suspend fun changeEnabledState(enabled: Boolean) = coroutineScope {
        currentEnabledState = enabled
    }

    companion object {
        /**
         * Stored in place of a null text, so a real text equal to this marker restores as null.
         */
        private const val UNDEFINED = "_undefined_"
        private const val KEY_ICON = "key.icon"
        private const val KEY_ICON_TYPE = "key.icon_type"
        private const val KEY_TEXT = "key.text"
        private const val KEY_ANCHOR = "key.anchor"
        private const val KEY_VISIBILITY = "key.visibility"
        private const val KEY_ENABLED = "key.enabled"

        /**
         * onClick is not put in the map; the restored state receives the lambda passed here.
         */
        fun Saver(
            onClick: () -> Unit
        ): Saver<CommonFabState, *> {
            // Types match by runtime class; with no current type the predicate is true for the
            // first entry, so index 0 is saved, but KEY_ICON is then 0 and restore skips the
            // index.
            return mapSaver(
                save = {
                    val fabType = it.currentFabType
                    val fabTypeNo = CommonFabType.all().indexOfFirst { type ->
                        it.currentFabType?.let { current -> current.javaClass == type.javaClass } ?: true
                    }.takeIf { it >= 0 }
                    val text = it.currentText
                    val visibility = it.currentVisibility

                    mapOf(
                        KEY_ICON to (fabType?.drawableRes ?: 0),
                        KEY_ICON_TYPE to (fabTypeNo ?: -1),
                        KEY_TEXT to (text ?: UNDEFINED),
                        KEY_ANCHOR to it.currentAnchor.ordinal,
                        KEY_VISIBILITY to (visibility?.ordinal ?: -1),
                        KEY_ENABLED to it.currentEnabledState
                    )
                },
                restore = {
                    // The icon type is only read back when an icon was saved
                    val value = (it[KEY_ICON] as Int).takeIf { it != 0 }
                    val type = value?.let { _ ->
                        val valueType = (it[KEY_ICON_TYPE] as Int).takeIf { it != -1 }
                        // An index of -1, from a type not found in the list, restores as no type
                        // even when an icon was saved.
                        if (valueType != null) CommonFabType.all()[valueType] else null
                    }
                    val text = (it[KEY_TEXT] as String).takeIf { it != UNDEFINED }
                    val visibility = (it[KEY_VISIBILITY] as Int).takeIf { it != -1 }
                        ?.let { typeId -> FabVisibility.entries[typeId] }
                    val enabled = it[KEY_ENABLED] as Boolean
                    val anchor = CommonFabAnchor.entries[it[KEY_ANCHOR] as Int]

                    CommonFabState(type, text, visibility, enabled, anchor, onClick)
                }
            )
        }
    }
}
