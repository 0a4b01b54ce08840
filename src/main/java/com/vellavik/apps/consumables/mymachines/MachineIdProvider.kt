package com.vellavik.apps.consumables.mymachines

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

import timber.log.Timber

object MachineIdProvider {

    /**
     * Returns the zero-padded MD5 hex of material and serial number,
     * or a random UUID if either is missing or hashing is unavailable.
     */
    fun getId(materialNumber: String?, serialNumber: String?): String {

        fun getRandomUUID(): String = UUID.randomUUID().toString()

        if (materialNumber.isNullOrEmpty() || serialNumber.isNullOrEmpty()) return getRandomUUID()

        return try {
            val md = MessageDigest.getInstance("MD5")
            // Concatenation without a separator means "12"+"3" and "1"+"23" hash to the same id.
            md.update((materialNumber + serialNumber).toByteArray())
            val digest = md.digest()
            var bigInt = BigInteger(1, digest).toString(16)
            // BigInteger drops leading zeros, so pad back to 32 hex digits (16 bytes); a digest
            // starting 0x0a would otherwise yield 31 characters.
            while (bigInt.length < 32) bigInt = "0$bigInt"
            bigInt
        } catch (e: NoSuchAlgorithmException) {
            Timber.d(e)
            getRandomUUID()
        }
    }

    private val HEX_CHARS = "0123456789abcdef".toCharArray()

    /**
     * Hex of the first 10 bytes of the SHA-256 of part and serial number without leading zeros.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getProductIdHash(partNumber: String, serialNumber: String):String {

        val md = MessageDigest.getInstance("SHA-256")
        // Leading zeros are stripped from both parts, so "00123" and "123" produce the same hash.
        val input = partNumber.trimStart('0') + serialNumber.trimStart('0')
        md.update((input).toByteArray())
        val digest = md.digest()

        // Ten bytes give a 20-character lowercase hex string with no separator.
        return toHex(digest.copyOfRange(0,10),"")
    }

    private fun toHex(bytes: ByteArray,infix:String = " "):String {
        val buffer = StringBuffer()
        for ((i, b) in bytes.withIndex()) {
            buffer.append(toHex(b, ""))
            if (i < bytes.size - 1) buffer.append(infix)
        }
        return buffer.toString()
    }

    fun toHex(b: Byte, prefix: String = "0x"): String {
        val i = b.toInt()
        // Masking with 0xf0 before the shift keeps negative bytes in range: -1 becomes "ff", not
        // an out-of-bounds index.
        return "$prefix${HEX_CHARS[(i and 0xf0) ushr 4]}${HEX_CHARS[i and 0x0f]}"
    }


}
