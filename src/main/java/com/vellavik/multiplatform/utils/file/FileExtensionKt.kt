/*
 * Exposes okio's system file system and turns a test resource path into an absolute path under the
 * working directory.
 */
package com.vellavik.multiplatform.utils.file

import java.io.File

import kotlin.reflect.KClass

import okio.FileSystem

val defaultFileSystem: FileSystem
  get() = FileSystem.SYSTEM

/**
 * JVM TEST ONLY
 */
fun <T : Any> KClass<T>.getTestFileSourcePath(filePath: String): String {
  val classFile = File("./src/androidUnitTest/resources/$filePath")
  return classFile.absolutePath
}
