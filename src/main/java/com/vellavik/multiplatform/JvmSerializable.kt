/*
 * Aliases java.io.Serializable so code can refer to it as JvmSerializable.
 */
package com.vellavik.multiplatform

typealias JvmSerializable = java.io.Serializable
