/*
 * Lets the user pick one of three titles during registration. Each button click only reports its
 * Title to the view model. Which button looks selected is driven only by the observed title, never
 * by the click itself.
 */
package com.vellavik.common.auth.registration.title

import android.os.Bundle
import android.view.View
import com.vellavik.common.R
import com.vellavik.common.app.CommonViewModelFragment
import com.vellavik.common.extension.onClick
import com.vellavik.common.util.string.CommonStrings
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_title.*

class RegistrationTitleFragment :
    CommonViewModelFragment<RegistrationTitleViewModel>(R.layout.fragment_registration_title) {

    @Inject
    lateinit var strings: CommonStrings

    override val viewModel: RegistrationTitleViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titlePageTitle.setTitle(strings.registrationTitleTitle)
        titlePageTitle.setSubtitle(strings.registrationTitleDescription)
        selectionMsButton.text = strings.titleMs
        selectionMrButton.text = strings.titleMr
        selectionOtherButton.text = strings.titleOther
        selectionMsButton.onClick {
            viewModel.onTitleSelected(Title.MS)
        }
        selectionMrButton.onClick {
            viewModel.onTitleSelected(Title.MR)
        }
        selectionOtherButton.onClick {
            viewModel.onTitleSelected(Title.OTHER)
        }
        // Highlighting changes only after the view model emits the title it has accepted.
        observe(viewModel.title, ::setTitle)
    }

    // Sets each button's selected flag by comparing the title with that button's value, so at most
    // one button is selected. For example, MR gives Ms false, Mr true and Other false.
    private fun setTitle(title: Title) {
        selectionMsButton.isSelected = title == Title.MS
        selectionMrButton.isSelected = title == Title.MR
        selectionOtherButton.isSelected = title == Title.OTHER
    }

    companion object {
        fun newInstance() = RegistrationTitleFragment()
    }
}
