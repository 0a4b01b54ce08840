/*
 * Lists the reasons a tool can be deleted, each tied to a moko-resources string for display.
 */
package com.vellavik.multiplatform.service.machine.delete

import com.vellavik.multiplatform.MR

import dev.icerock.moko.resources.StringResource

enum class DeleteToolReason(val textRes: StringResource?) {
    /**
     * Undefined has no text resource, so any caller reading textRes must handle null before
     * showing a label.
     */
    Undefined(null),
    DisposedOrDestroyed(MR.strings.delete_tool_reason_disposed_or_destroyed),
    Returned(MR.strings.delete_tool_reason_returned),
    IncorrectlyRegistered(MR.strings.delete_tool_reason_incorrectly_registered),
    LostOrStolenOrBroken(MR.strings.delete_tool_reason_lost_or_stolen_or_broken),
    SoldOrGivenAway(MR.strings.delete_tool_reason_sold_or_given_away),
    HideFromProfile(MR.strings.delete_tool_reason_hide_from_profile),
}
