/*
 * Serializable names of the web views that can be requested. Each constant serializes under its
 * own name unless a SerialName gives another spelling.
 */
package com.vellavik.multiplatform.service.web_views

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WebViewName {
    Profile,
    RepairOrder,

    ServiceAreaContact,
    ServiceAreaForm,

    OpenSourceLibrariesAndroid,

    /**
     * Serialized with the annotation's spelling, not the constant name.
     */
    @SerialName("OpenSourceLibrariesiOS")
    OpenSourceLibrariesIos,

    ToolOpenSourceLicenses,

    MyVellavikTerms,
    PrivacyPolicy,
    WarrantyConditions,
    TanGeneration,

    @SerialName("SAIRegistration")
    SaiRegistration,
    OrderHistory,
    BusinessTerms,
    Withdrawal,

    AdhesiveTraining,
    Maintenance,
    Toolbox
}
