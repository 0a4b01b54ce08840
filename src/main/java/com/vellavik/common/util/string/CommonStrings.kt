/*
 * Each getter passes the Android id of a shared MR string resource to LocaleResources; the class
 * keeps no strings of its own.
 */
package com.vellavik.common.util.string

import com.vellavik.common.app_update.AppUpdateAssets
import com.vellavik.common.util.resource.LocaleResources
import com.vellavik.multiplatform.MR
import dev.icerock.moko.resources.StringResource
import javax.inject.Inject

/**
 * The texts of the login and registration pages of the older screens, in the language chosen in
 * the app (read on each access, so a change of language shows at once).
 */
class CommonStrings @Inject constructor(
    private val appUpdateAssets: AppUpdateAssets,
    private val localeResources: LocaleResources,
) {

    /**
     * The single lookup path: a StringResource goes in by its resourceId, so every property
     * resolves its text the same way.
     */
    private fun text(resource: StringResource): String = localeResources.getString(resource.resourceId)

    /**
     * A get() with no backing field, so reading a property twice does two lookups; hold the text
     * in a local where it is read in a loop. The login button label uses the auth_ key family
     * rather than login_.
     */
    val actionLogin: String get() = text(MR.strings.auth_login_button)
    val loginEmailTitle: String get() = text(MR.strings.login_email_title)
    /**
     * Each Description property reads the matching _subtitle key, here login_email_subtitle.
     */
    val loginEmailDescription: String get() = text(MR.strings.login_email_subtitle)
    val loginEmailInputHint: String get() = text(MR.strings.login_email_hint)
    val loginPasswordTitle: String get() = text(MR.strings.login_password_title)
    val loginPasswordDescription: String get() = text(MR.strings.login_password_subtitle)
    val loginPasswordHint: String get() = text(MR.strings.login_password_hint)
    val loginPasswordForgottenPasswordButton: String get() = text(MR.strings.login_password_forgotten_password_button)
    /**
     * The password rule properties read keys that carry no login_ or registration_ prefix.
     */
    val passwordRuleMinDigits: String get() = text(MR.strings.password_rule_min_digits)
    val passwordRuleSmallAndBigLetters: String get() = text(MR.strings.password_rule_small_and_big_letters)
    val passwordRuleNumbersAndSpecialCharacters: String get() = text(MR.strings.password_rule_numbers_and_special_characters)
    /**
     * Registration steps follow one pattern: a _title key, a _subtitle key read by the Description
     * property, and a _hint key for the text input steps (first name, last name, email, password).
     */
    val registrationTitleTitle: String get() = text(MR.strings.registration_title_title)
    val registrationTitleDescription: String get() = text(MR.strings.registration_title_subtitle)
    /**
     * The title option labels read title_mr, title_ms and title_other, without the registration_
     * prefix that the step's own keys carry.
     */
    val titleMr: String get() = text(MR.strings.title_mr)
    val titleMs: String get() = text(MR.strings.title_ms)
    val titleOther: String get() = text(MR.strings.title_other)
    val registrationCustomerTypeTitle: String get() = text(MR.strings.registration_customer_type_title)
    val registrationCustomerTypeDescription: String get() = text(MR.strings.registration_customer_type_subtitle)
    /**
     * Likewise, the customer type options read customer_type_private and customer_type_business.
     */
    val registrationCustomerTypePrivate: String get() = text(MR.strings.customer_type_private)
    val registrationCustomerTypeBusiness: String get() = text(MR.strings.customer_type_business)
    /**
     * The company properties leave out Name but read the registration_company_name_ keys; renaming
     * either side must keep this pairing.
     */
    val registrationCompanyTitle: String get() = text(MR.strings.registration_company_name_title)
    val registrationCompanyDescription: String get() = text(MR.strings.registration_company_name_subtitle)
    val registrationCompanyHint: String get() = text(MR.strings.registration_company_name_hint)
    val registrationFirstNameTitle: String get() = text(MR.strings.registration_first_name_title)
    val registrationFirstNameDescription: String get() = text(MR.strings.registration_first_name_subtitle)
    val registrationFirstNameHint: String get() = text(MR.strings.registration_first_name_hint)
    val registrationLastNameTitle: String get() = text(MR.strings.registration_last_name_title)
    val registrationLastNameDescription: String get() = text(MR.strings.registration_last_name_subtitle)
    val registrationLastNameHint: String get() = text(MR.strings.registration_last_name_hint)
    val registrationEmailTitle: String get() = text(MR.strings.registration_email_title)
    val registrationEmailDescription: String get() = text(MR.strings.registration_email_subtitle)
    val registrationEmailInputHint: String get() = text(MR.strings.registration_email_hint)
    val registrationPasswordTitle: String get() = text(MR.strings.registration_password_title)
    val registrationPasswordDescription: String get() = text(MR.strings.registration_password_subtitle)
    val registrationPasswordHint: String get() = text(MR.strings.registration_password_hint)
    /**
     * The information service step has a switch label where the text steps have a hint.
     */
    val registrationInformationServiceTitle: String get() = text(MR.strings.registration_information_service_title)
    val registrationInformationServiceDescription: String get() = text(MR.strings.registration_information_service_subtitle)
    val registrationInformationServiceSwitch: String get() = text(MR.strings.registration_information_service_switch)
}
