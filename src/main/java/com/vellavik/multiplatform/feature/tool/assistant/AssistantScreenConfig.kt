/*
 * Gives each assistant variant the four texts its screen shows: a title, a subtitle, a message for
 * when nothing is listed, and a button label. Each text is a StringResFormat wrapping an MR
 * string.
 */
package com.vellavik.multiplatform.feature.tool.assistant

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * A screen gets its texts by taking one constant. A new variant must supply all four resources,
 * since none has a default.
 */
enum class AssistantScreenConfig(
    val titleRes: StringResFormat,
    val subtitleRes: StringResFormat,
    val emptyRes: StringResFormat,
    val buttonRes: StringResFormat,
) {

    Bluetooth(
        titleRes = StringResFormat(MR.strings.assistant_bluetooth_title),
        subtitleRes = StringResFormat(MR.strings.assistant_bluetooth_subtitle),
        emptyRes = StringResFormat(MR.strings.assistant_bluetooth_empty),
        buttonRes = StringResFormat(MR.strings.assistant_bluetooth_button_label_text),
    ),

    /**
     * The keys do not follow one naming pattern (the empty-state key ends in no_updates here and
     * no_unregistered under Warranty), so they cannot be derived from the constant name.
     */
    AvailableUpdates(
        titleRes = StringResFormat(MR.strings.assistant_available_updates_title),
        subtitleRes = StringResFormat(MR.strings.assistant_available_updates_subtitle),
        emptyRes = StringResFormat(MR.strings.assistant_available_updates_no_updates),
        buttonRes = StringResFormat(MR.strings.assistant_available_updates_button_label_text),
    ),

    Warranty(
        titleRes = StringResFormat(MR.strings.assistant_warranty_title),
        subtitleRes = StringResFormat(MR.strings.assistant_warranty_subtitle),
        emptyRes = StringResFormat(MR.strings.assistant_warranty_no_unregistered),
        buttonRes = StringResFormat(MR.strings.assistant_warranty_button_label_text),
    ),

}
