package com.vellavik.apps.consumables.utils;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by the column's name.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    public static String getString(final Cursor cursor, final String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public static int getInt(final Cursor cursor, final String columnName) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * A boolean is stored as INTEGER; 1 is true.
     */
    public static boolean getBoolean(final Cursor cursor, final String columnName) {
        return getInt(cursor, columnName) == 1;
    }
}
