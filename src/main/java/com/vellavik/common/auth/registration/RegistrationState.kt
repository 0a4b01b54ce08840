package com.vellavik.common.auth.registration

import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.auth.register.customer_type.CustomerType
import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.utils.view_state.CheckboxValue

/**
 * What the user entered in the registration steps so far.
 */
data class RegistrationState(
    val regionRaw: Region.Raw?,
    val regionSelected: Region.Selected?,
    val email: String = "",
    val emailConfirmation: String = "",
    val title: Title = Title.None,
    val firstName: String = "",
    val lastName: String = "",
    val companyName: String = "",
    val sendNewsletters: Boolean = false,
    val customerType: CustomerType = CustomerType.None,
    val getInformed: Boolean = false,
    val termsValue: CheckboxValue = CheckboxValue.Default,
    val password: String = "",
)
