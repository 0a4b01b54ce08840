package com.vellavik.apps.consumables.utils;

public class TextUtils {

    /**
     * Check all text fields for null or empty values.
     *
     * @param fields  the fields
     * @return        true if empty fields were found.
     */
    public static boolean isEmpty(CharSequence... fields) {
        // check for null
        if(fields == null) return false;

        // check fields
        for(CharSequence field : fields) {
            // Any single null or empty field makes the whole check true.
            if(isEmpty(field)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
