package com.vellavik.multiplatform.bluetooth.advertisements.parsing

/**
 * A version number of protobuf definitions in Vellavik's Bluetooth FMP stack.
 */
data class VellavikVersion private constructor(val version: Int) : Comparable<VellavikVersion> {

    /**
     * The version index for this version.
     *
     * This maps the version number into the alphabet.
     */
    val index: String

    /**
     * Non-positive versions get the placeholder "<?>" instead of a letter index.
     */
    init {
        index = if (version <= 0) {
            "<?>"
        } else {
            // For example, version 3 gives 0 digits and remainder 3, so toIndex(3) yields 'C' and
            // no padding is applied, giving "C".
            val digits = (version - 1) / ALPHABET_SIZE
            toIndex((version - 1) % ALPHABET_SIZE + 1).toString().padStart(if (digits > 0) 2 else 1, toIndex(digits))
        }
    }

    override fun compareTo(other: VellavikVersion): Int {
        return this.version.compareTo(other.version)
    }

    override fun toString(): String {
        return "Index $index ($version)"
    }

    private fun toIndex(version: Int): Char {
        // The base is one below 'a', so an offset of 1 maps to 'a', which is then uppercased to
        // 'A'.
        val lowercase = (ALPHABET_BASE + version).toChar()
        return lowercase.uppercaseChar()
    }

    companion object {

        private const val ALPHABET_SIZE = 26
        private const val ALPHABET_BASE = 0x61 - 1

        /**
         * Every non-positive input maps to the shared Unknown instance. As a data class, equality
         * compares only the version number.
         */
        fun fromVersion(version: Int): VellavikVersion {
            return if (version > 0) VellavikVersion(version) else Unknown
        }

        val Unknown = VellavikVersion(0)
    }
}
