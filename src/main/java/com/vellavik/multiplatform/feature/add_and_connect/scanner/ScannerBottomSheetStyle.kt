/*
 * Describes each variant of the scanner's bottom sheet as a fixed pairing of title and subtitle
 * text with four button-visibility flags. Each variant wraps an IdentifiedMachine and builds its
 * texts once, when the instance is created, as StringResFormat values. Some texts take the
 * machine's display or title name as an argument, through the private helpers at the end of the
 * file. The None object supplies a placeholder machine, so callers can read identifiedMachine on
 * every variant without a null check.
 */
package com.vellavik.multiplatform.feature.add_and_connect.scanner

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachine
import com.vellavik.multiplatform.service.machine.titleName
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.StringResource

sealed interface ScannerBottomSheetStyle {
    val identifiedMachine: IdentifiedMachine

    /**
     * Where a text takes the machine's name, the name is read once at construction, so a renamed
     * machine needs a new style instance.
     */
    val titleFormat: StringResFormat
    val subtitleFormat: StringResFormat

    /**
     * The four flags are independent; for example, RegisteredBySomeoneAlreadyAdded sets both
     * hasContactButton and hasShowButton.
     */
    val hasAddButton: Boolean
    val hasContactButton: Boolean
    val hasRegisterButton: Boolean
    val hasShowButton: Boolean

    /**
     * Only the add button is shown; the title embeds the display name, which becomes empty text
     * when the identified machine carries no machine.
     */
    class Add(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            MR.strings.scanner_sheet_add_title_format.format(identifiedMachine.displayName())
        override val subtitleFormat = MR.strings.scanner_sheet_add_subtitle.format()

        override val hasAddButton = true
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = false
    }

    /**
     * Neither text takes an argument, so the machine's name never appears; the only button is
     * show.
     */
    class AlreadyAdded(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            StringResFormat(MR.strings.scanner_sheet_already_added_title)
        override val subtitleFormat = StringResFormat(MR.strings.scanner_sheet_already_added_subtitle)

        override val hasAddButton = false
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = true
    }

    /**
     * Same button layout as AlreadyAdded; only the texts differ.
     */
    class AlreadyRegistered(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            StringResFormat(MR.strings.scanner_sheet_already_registered_title)
        override val subtitleFormat = StringResFormat(MR.strings.scanner_sheet_already_registered_subtitle)

        override val hasAddButton = false
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = true
    }

    /**
     * The title takes no argument and the subtitle carries the display name; the only button is
     * register.
     */
    class Register(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat = MR.strings.scanner_sheet_register_title.format()
        override val subtitleFormat =
            MR.strings.scanner_sheet_register_subtitle_format.format(identifiedMachine.displayName())

        override val hasAddButton = false
        override val hasContactButton = false
        override val hasRegisterButton = true
        override val hasShowButton = false
    }

    /**
     * The title uses titleName(), so it shows the title name when present and otherwise the
     * display name; the only button is show.
     */
    class RegisterUnavailableAlreadyAdded(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            MR.strings.scanner_sheet_register_unavailable_already_added_title_format.format(identifiedMachine.titleName())
        override val subtitleFormat =
            MR.strings.scanner_sheet_register_unavailable_already_added_subtitle_format.format(identifiedMachine.displayName())

        override val hasAddButton = false
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = true
    }

    /**
     * The texts are built the same way as in RegisterUnavailableAlreadyAdded, but this variant
     * offers add instead of show.
     */
    class RegisterUnavailableSuggestAdd(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            MR.strings.scanner_sheet_register_unavailable_suggest_add_title_format.format(
                identifiedMachine.titleName()
            )
        override val subtitleFormat =
            MR.strings.scanner_sheet_register_unavailable_suggest_add_subtitle_format.format(
                identifiedMachine.displayName()
            )

        override val hasAddButton = true
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = false
    }

    /**
     * Contact and show are both on, and add and register are both off.
     */
    class RegisteredBySomeoneAlreadyAdded(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            MR.strings.scanner_sheet_registered_by_someone_already_added_title.format()
        override val subtitleFormat =
            MR.strings.scanner_sheet_registered_by_someone_already_added_subtitle_format.format(
                identifiedMachine.displayName()
            )

        override val hasAddButton = false
        override val hasRegisterButton = false
        override val hasContactButton = true
        override val hasShowButton = true
    }

    /**
     * The members are declared in a different order, but the flags come out as add and contact on,
     * register and show off.
     */
    class RegisteredBySomeoneSuggestAdd(override val identifiedMachine: IdentifiedMachine) :
        ScannerBottomSheetStyle {
        override val titleFormat =
            MR.strings.scanner_sheet_registered_by_someone_suggest_add_title.format()
        override val subtitleFormat =
            MR.strings.scanner_sheet_registered_by_someone_suggest_add_subtitle_format.format(
                identifiedMachine.displayName()
            )

        override val hasRegisterButton = false
        override val hasShowButton = false
        override val hasAddButton = true
        override val hasContactButton = true
    }

    /**
     * All four flags are false, so no action button is offered, and the title and subtitle both
     * resolve to the same unknown-error string.
     */
    data object None : ScannerBottomSheetStyle {
        override val titleFormat = StringResFormat(MR.strings.unknown_error_title)
        override val subtitleFormat = StringResFormat(MR.strings.unknown_error_title)
        override val hasAddButton = false
        override val hasContactButton = false
        override val hasRegisterButton = false
        override val hasShowButton = false
        /**
         * This placeholder has no machine and no registration URL and is in the can't-register and
         * can't-add states, so the name helpers yield empty text for it.
         */
        override val identifiedMachine: IdentifiedMachine = IdentifiedMachine(
            registrationState = IdentifiedMachine.RegistrationState.CantRegister,
            addState = IdentifiedMachine.AddState.CantAdd,
            machine = null,
            registrationUrl = null,
        )
    }
}

/**
 * This returns empty text when machine is null, so the format arguments never receive null.
 */
private fun IdentifiedMachine.displayName(): String {
    return machine?.displayName.orEmpty()
}

// Falls back to the display name when the machine has no title name
private fun IdentifiedMachine.titleName(): String {
    // When machine is null, both lookups fall through and the result comes from displayName(),
    // which is empty text.
    return machine?.titleName ?: displayName()
}

/**
 * The spread operator passes values to StringResFormat as separate arguments rather than as one
 * array argument.
 */
private fun StringResource.format(vararg values: Any): StringResFormat = StringResFormat(this, *values)
