/*
 * Contract for reading and storing whether the data protection notice appears.
 */
package com.vellavik.apps.consumables.preferences;

public interface DataProtectionPreferences {

    void setShouldShowDataProtection(final boolean show);

    boolean shouldShowDataProtection();

}
