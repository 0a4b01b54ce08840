/*
 * Wraps a byte array and splits it into chunks, the last possibly shorter.
 */
package com.vellavik.multiplatform.utils.file

class ByteStream(val byteArray: ByteArray) {
  fun size(): Long = byteArray.size.toLong()

  fun chunked(size: Int): Iterable<ByteArray> {
    return byteArray.asIterable().chunked(size).map { it.toByteArray() }
  }
}
