package com.vellavik.multiplatform.bluetooth.advertisements.parsing

///////////////////////////////////////////////////////////////////////////
// Byte
///////////////////////////////////////////////////////////////////////////

/**
 * Expects a Byte to check, if a flag in this Byte (at the requested [offset]) is set:
 *
 * 00000b -> true if value is <1
 * 10000b -> true if value is >1
 */
fun Byte.getFlag(offset: Int): Boolean {
    require(offset in 0..7)
    // The shift binds tighter than "and", which binds looser than ">", so the flag test is toInt()
    // and ((1 shl offset) > 0)?
    return toInt() and (1 shl offset) > 0
}

/**
 * Expects a Byte to return an isolated part of that Bytes in bit-form starting at [offset]
 * with a requested [length] as an Int-Number.
 *
 * 11111100b, offset: 2, length: 4 -> 1111b
 */
fun Byte.getInt(offset: Int, length: Int): Int {
    require(offset in 0..7)
    require(length in 1..8)
    // Example: 0b11111100 with offset 2 and length 4 masks 0b00111100, then shifts right by 2 to
    // give 15.
    return (this.toInt() and createMask(offset, length)) ushr (offset)
}

/**
 * Compose a bitMask that always starts from the right side of this byte.
 */
private fun createMask(offset: Int, length: Int): Int {
    // Rejects masks that would reach past bit 7, e.g. offset 6 with length 3.
    if (offset + length > 8) throw IllegalArgumentException("Offset + Length exceeds the length of this Byte!")

    // Builds length low ones and moves them up by offset; offset 2 with length 3 gives 0b00011100.
    return (0 until length)
        .map { 1 shl it }
        .reduce { accumulator, next -> accumulator or next } shl offset
}

///////////////////////////////////////////////////////////////////////////
// ByteArray
///////////////////////////////////////////////////////////////////////////

fun ByteArray.getString(offset: Int, length: Int): String =
    if (size > offset && size - offset >= length) asLittleEndian(offset, length).toString() else ""

/**
 * Transform a ByteArray into an Int with an out-most or given ByteOrder.
 *
 * If this ByteArray does not have exactly 4 bytes, it may be padded to create
 * a total length of 4 bytes, which is needed for this conversion.
 *
 * Use this factory if the Byte-Order is not guaranteed to be 4-Bytes long or
 * you need a bidirectional compatible behaviour.
 */
fun ByteArray.toInt(byteOrderBigEndian: Boolean = true): Int {
    // Shortage is negative when the array has more than 4 bytes; no padding happens then.
    val shortage = 4 - size

    val bytesToParse =
        if (shortage > 0 && !byteOrderBigEndian)
            // Little-endian pads zeros at the end so the low-order bytes stay first, e.g. [0x01,
            // 0x02] reads as 0x0201.
            this.plus(ByteArray(shortage))
        else if (shortage > 0 && byteOrderBigEndian)
            // Big-endian pads zeros at the front so the value keeps its place, e.g. [0x01, 0x02]
            // becomes [0, 0, 1, 2] and reads as 0x0102.
            ByteArray(shortage).plus(this)
        else this

    return if (byteOrderBigEndian)
        // Only the padded width of 4 bytes lets the sign of the first byte land in bit 31.
        bytesToParse.asBigEndian(0, bytesToParse.size)
    else
        bytesToParse.asLittleEndian(0, bytesToParse.size)
}

/**
 * Transform a ByteArray to an Int as little-endian-parser.
 */
private fun ByteArray.asLittleEndian(offset: Int, length: Int): Int =
    (0 until length).fold(0) { accumulator: Int, it: Int ->
        accumulator or (((this[it + offset]).toInt() and 0xff) shl (it * 8))
    }

/**
 * Transform a ByteArray to an Int as big-endian-parser,
 *
 * This Function is faster than an inversion of [ByteArray.asLittleEndian],
 * but only works, if the Byte-Array is completely filled (4 Bytes).
 */
private fun ByteArray.asBigEndian(offset: Int, length: Int): Int {
    var i: Int = offset
    val stopBomb = i + length
    // The first byte keeps its sign
    var value = this[i++].toInt()

    while (i < stopBomb)
        // Every later byte is masked to 0..255 so its sign does not spread into the higher bits.
        value = (value shl 8) or (this[i++].toInt() and 0xff)

    return value
}

///////////////////////////////////////////////////////////////////////////
// Numbers
///////////////////////////////////////////////////////////////////////////

/**
 * Build a signed Int from a UByte
 */
fun Byte.toSignedInt(): Int {
    // Masking with 0xff maps -1 to 255, so the result is always in 0..255.
    return this.toInt() and 0xff
}
