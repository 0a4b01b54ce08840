package com.vellavik.apps.frameworks.services.machine

@Deprecated(
    "Copy paste from the multiplatform solution",
)
object FirebaseMapFlattener {

    /**
     * Flattens a nested map structure into a flat map where keys are paths.
     *
     * Forward-slashes are used as path separators.
     *
     * The map contains zero or more submaps.
     * The path is built by concatenating the ancestor path, a forward-slash and the
     * current key.
     * If the current value is a nested map, it recursively calls this method with the new
     * ancestor path, updates the map with the result.
     *
     * If the value is just a value, it is added specifying the key
     * The value can be of any type, `null`-values will not be filtered.
     *
     * **Example**:
     *
     * ```
     * - foo:
     *   - value1: 1
     *   - value2: 2
     * - test: 5
     * ```
     *
     * translates to:
     * ```
     * {
     *   "foo/value1": 1,
     *   "foo/value2": 2,
     *   "test": 5
     * }
     * ```
     */
    fun flatten(
        ancestorPath: String?,
        map: Map<String, Any?>,
    ): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // With a null ancestor path the prefix is empty, so top-level keys carry no leading slash,
        // e.g. "test" rather than "/test".
        val ancestorPathPrefix = ancestorPath?.let { "$it/" } ?: ""
        for (entry in map) {
            val currentKeyPath = ancestorPathPrefix + entry.key
            // Any value that casts to a map, including an empty one, is recursed into; an empty
            // submap therefore adds no entry at all.
            val nextLevelMap = getAsFirebaseMap(entry.value)

            if (nextLevelMap != null) {
                // Later entries overwrite earlier ones on equal paths, e.g. a top-level key
                // "foo/value1" and a nested foo.value1 collapse into one entry.
                result.putAll(flatten(currentKeyPath, nextLevelMap))
            } else {
                result[currentKeyPath] = entry.value
            }
        }
        return result
    }

    /**
     * The cast is unchecked on the key type, so a map with non-String keys still passes here and
     * is flattened through string concatenation.
     */
    private fun getAsFirebaseMap(value: Any?) = value as? Map<String, Any?>
}
