/*
 * Argument error whose message names both the expected and the actual simple class names.
 */
package com.vellavik.apps.consumables.services.pim

class WrongTypeException(obj: Any, expected: Class<*>) :
    IllegalArgumentException("$obj is of wrong type! Expected: ${expected.simpleName}, Actual: ${obj.javaClass.simpleName}")
