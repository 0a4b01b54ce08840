package com.vellavik.apps.consumables.utils;

import timber.log.Timber;

public class LocationParser {

    /**
     * Parse the location string and return the latitude.
     *
     * @param location the location string
     * @return the location as latitude as double.
     */
    public static double getLatitude(String location) {
        return parseLocation(location, 0);
    }

    /**
     * Parse the location string and return the longitude.
     *
     * @param location the location string
     * @return the location as longitude as double.
     */
    public static double getLongitude(String location) {
        return parseLocation(location, 1);
    }

    /**
     * Parse the given location.
     *
     * @param location      the location string
     * @param componentIdx the field index  (0 - lat; 1 - lng)
     * @return the location as double or 0
     */
    private static double parseLocation(String location, int componentIdx) {
        // validate
        if(location == null || location.isEmpty()) {
            // Callers cannot tell a missing or malformed location from a real coordinate of 0.
            return 0;
        }

        // split
        String[] latLng = location.split(",");
        // Anything other than exactly one comma yields 0, so "1,2,3" or a trailing-comma string is
        // rejected rather than partly parsed.
        if(latLng.length != 2) {
            return 0;
        }

        // parse
        try {
            // Surrounding spaces are tolerated by parseDouble, so "48.1, 11.5" gives 11.5 for the
            // longitude.
            return Double.parseDouble(latLng[componentIdx]);
        } catch (NumberFormatException e) {
            // Parse failures are only logged at debug level and then fall through to the 0
            // fallback.
            Timber.d(e);
        }

        // fallback
        return 0;
    }
}
