// Stand-in for Tray (net.grandcentrix.tray, not served by any registry): where a module's preferences are kept.
package net.grandcentrix.tray.core;

public interface TrayStorage {
    enum Type { UNDEFINED, USER, DEVICE }
}
