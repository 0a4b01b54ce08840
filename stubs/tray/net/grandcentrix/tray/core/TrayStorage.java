/*
 * Stand-in for Tray (net.grandcentrix.tray, not served by any registry): the storage type enum
 * that TrayPreferences takes. Only the members the app calls.
 */
package net.grandcentrix.tray.core;

public class TrayStorage {

    public enum Type {
        UNDEFINED,
        USER,
        DEVICE
    }
}
