// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch, not served by any registry): wraps a view whose interfaces
// mark methods @DistinctUntilChanged, so that a call is skipped when its arguments' hash, taken at the call, equals
// that method's last one (ThirtyInch's default: a list changed in place and passed again counts as a change).
package net.grandcentrix.thirtyinch.distinctuntilchanged;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DistinctUntilChangedViewWrapper {

    private DistinctUntilChangedViewWrapper() {
    }

    @SuppressWarnings("unchecked")
    public static <V> V wrap(V view) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) collect(c, interfaces);
        boolean marked = false;
        for (Class<?> i : interfaces) {
            for (Method m : i.getMethods()) marked |= m.isAnnotationPresent(DistinctUntilChanged.class);
        }
        if (!marked) return view;
        Map<Method, Integer> lastHash = new HashMap<>();
        return (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    if (method.isAnnotationPresent(DistinctUntilChanged.class)) {
                        Integer hash = Arrays.deepHashCode(args);
                        if (hash.equals(lastHash.put(method, hash))) return null;
                    }
                    try {
                        // a view interface may be package-private (the proxy implements it all the same)
                        method.setAccessible(true);
                        return method.invoke(view, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private static void collect(Class<?> c, Set<Class<?>> out) {
        for (Class<?> i : c.getInterfaces()) {
            if (out.add(i)) collect(i, out);
        }
    }
}
