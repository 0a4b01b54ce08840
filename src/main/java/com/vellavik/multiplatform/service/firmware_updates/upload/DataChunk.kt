/*
 * Describes one slice of a firmware image by offset, length, bytes and a resend flag, with
 * equality and hashing that compare the bytes by content.
 */
package com.vellavik.multiplatform.service.firmware_updates.upload

data class DataChunk(
    val offset: Int,
    val size: Int,
    val data: ByteArray,
    val retransmitted: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataChunk

        if (offset != other.offset) return false
        if (size != other.size) return false
        // Arrays compare by reference by default, so content comparison is needed for two chunks
        // with equal bytes to be equal.
        if (!data.contentEquals(other.data)) return false
        if (retransmitted != other.retransmitted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + size
        result = 31 * result + data.contentHashCode()
        result = 31 * result + retransmitted.hashCode()
        return result
    }
}
