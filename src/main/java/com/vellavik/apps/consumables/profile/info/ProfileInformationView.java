package com.vellavik.apps.consumables.profile.info;

import android.content.res.Resources;

import com.vellavik.apps.consumables.TiBaseView;

/**
 * used by the presenter to interact with the view
 */
public interface ProfileInformationView extends TiBaseView {
    /**
     * Lets the presenter read the raw HTML resource through the view.
     */
    Resources getResources();

    void setTitle(int title);

    void setupWebView(String htmlPage);
}
