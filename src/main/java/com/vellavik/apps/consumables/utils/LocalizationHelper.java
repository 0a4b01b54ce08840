package com.vellavik.apps.consumables.utils;

import com.vellavik.apps.consumables.R;

public class LocalizationHelper {

    /**
     * Get the correct layout for the activity based on the locale.
     *
     * @param locale of the application
     * @return as layout resource
     */
    public static int getLayoutId(String locale) {
        // Locale tags must match exactly, including case and the hyphen; a null locale throws
        // NullPointerException, and any unlisted tag falls to the generic layout.
        switch (locale) {
            // Both Canadian languages share one layout, so only the country part decides here.
            case "en-CA":
            case "fr-CA":
                return R.layout.activity_edit_order_sender_ca;
            case "en-GB":
                return R.layout.activity_edit_order_sender_gb;
            case "en-IE":
                return R.layout.activity_edit_order_sender_ie;
            case "en-US":
                return R.layout.activity_edit_order_sender_us;
            case "fr-FR":
                return R.layout.activity_edit_order_sender_fr;
            default:
                return R.layout.activity_edit_order_sender;
        }
    }
}
