/*
 * A java.lang.reflect.Proxy implements V, answers the Object methods itself and appends every
 * other call to calls.
 */
package com.vellavik.apps.consumables

import java.lang.reflect.Proxy

/**
 * A screen for a presenter under test: records each call (method name and arguments) and does
 * nothing else.
 */
class RecordingView<V : Any>(type: Class<V>) {
    /**
     * The list is synchronized because the proxy may be called from another thread; reads that
     * iterate it, as in last and await, lock the list themselves.
     */
    val calls: MutableList<Pair<String, List<Any?>>> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Returning null suits only methods that return void or an object; a primitive return type
     * would throw on unboxing.
     */
    val view: V = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "RecordingView(${type.simpleName})"
            else -> { calls += method.name to (args?.toList() ?: emptyList()); null }
        }
    })

    /** The arguments of the last call of that name. */
    fun last(name: String): List<Any?> = synchronized(calls) { calls.last { it.first == name }.second }

    /** Waits (up to ten seconds) for a call of one of these names, for answers that come from another thread. */
    fun await(vararg names: String) {
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on the first matching call or at the deadline. It never fails on its own,
        // so the test's next assertion reports a timeout.
        while (synchronized(calls) { calls.none { it.first in names } } && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
    }
}
