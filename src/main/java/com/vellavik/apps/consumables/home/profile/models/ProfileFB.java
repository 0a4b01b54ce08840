/*
 * Keeps a user's role as a plain string so the Firebase Realtime Database client can read and
 * write it under the "role" key, and turns it into a Role enum when asked. The no-argument
 * constructor lets the database client create an instance and then fill it through setRole.
 * getRoleAsEnum is left out of the mapping and converts by matching the stored string against each
 * constant's string value.
 */
package com.vellavik.apps.consumables.home.profile.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

public class ProfileFB {

    private static final String KEY_ROLE = "role";

    private static final String UNKNOWN = "unknown";
    private static final String PURCHASER = "purchaser";
    private static final String EMPLOYEE = "employee";
    private static final String SELF_EMPLOYED = "selfEmployed";

    private String mRole;

    public ProfileFB(final Role role) {
        mRole = role.toString();
    }

    public ProfileFB() {
    }

    @PropertyName(KEY_ROLE)
    public String getRole() {
        return mRole;
    }

    @PropertyName(KEY_ROLE)
    public void setRole(final String role) {
        mRole = role;
    }

    @Exclude
    public Role getRoleAsEnum() {
        return Role.getRole(mRole);
    }

    public enum Role {
        UNKNOWN(ProfileFB.UNKNOWN),
        PURCHASER(ProfileFB.PURCHASER),
        EMPLOYEE(ProfileFB.EMPLOYEE),
        SELF_EMPLOYED(ProfileFB.SELF_EMPLOYED);

        private final String mValueStr;

        Role(final String value) {
            mValueStr = value;
        }

        /**
         * Scans the constants in order and compares their toString() values. A null value, or any
         * string that matches none of the four, throws IllegalArgumentException, so getRoleAsEnum
         * fails for such a stored role.
         */
        private static Role getRole(final String value) {
            for (final Role role : Role.values()) {
                if (role.toString().equals(value)) {
                    return role;
                }
            }
            throw new IllegalArgumentException();
        }

        @Override
        public String toString() {
            return mValueStr;
        }
    }
}
