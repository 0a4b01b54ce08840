/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.vellavik.apps.consumables;

public final class App_ComponentTreeDeps {
}
