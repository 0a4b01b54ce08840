/*
 * Sets the view's title and loads a raw HTML resource into its web view when the view attaches. A
 * value of -1 for the title selects the default profile heading. A value of -1 for the file skips
 * the page.
 */
package com.vellavik.apps.consumables.profile.info

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.TiBasePresenter

class ProfileInformationPresenter(@StringRes titleRes: Int,
                                  @RawRes private val mFile: Int)
  : TiBasePresenter<ProfileInformationView>() {
  private val mTitleRes: Int

  override fun onAttachView(view: ProfileInformationView) {
    super.onAttachView(view)
    view.setTitle(mTitleRes)
    updateView(view)
  }

  private fun updateView(profileInformationView: ProfileInformationView) {
    // With -1 as the file, nothing is loaded and the web view is left as it is.
    if (mFile != -1) {
      val stream = profileInformationView.resources.openRawResource(mFile)
      // Lines are joined with no separator, so the HTML's line breaks are dropped.
      val html = stream.bufferedReader().readLines().joinToString(separator = "")
      profileInformationView.setupWebView(html)
    }
  }

  init {
    mTitleRes = if (titleRes == -1) R.string.home_profile_card_information_heading else titleRes
  }
}
