// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): marks a view method whose call
// is skipped when it repeats the previous call's arguments (TiActivity and TiFragment honour it).
package net.grandcentrix.thirtyinch.distinctuntilchanged;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no comparator element, unlike ThirtyInch's annotation, whose comparator class chooses
 * how a call's arguments are compared.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DistinctUntilChanged {
}
