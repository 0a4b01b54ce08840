/*
 * Groups the analytics events for taps on a transition banner: one for the banner itself and one
 * for each of two further targets on it.
 */
package com.vellavik.multiplatform.feature.one_app_transition

import com.vellavik.multiplatform.service.analytics.Event

public object OneAppTransitionScreenEvent {
    public object TransitionBannerClick : Event("click_transition_banner")

    public object TransitionBannerYoutubeClick : Event("click_transition_banner_HowToApp_YT")

    public object TransitionBannerDownloadClick : Event("click_transition_banner_HowToApp_FA")
}
