package com.vellavik.firebase

object FirebaseMapFlattener {

    /**
     * Flattens a nested map by moving values up to first level.
     * Nested map entries will become nested keys starting with the parent key and a slash.
     *
     * Example:
     *   {
     *     "parent": {
     *       "child": "value"
     *     }
     *   }
     *
     * Becomes:
     *   {
     *     "parent/child": "value"
     *   }
     */
    fun flatten(
        ancestorPath: String?,
        map: Map<String, Any?>
    ): Map<String, Any?> =
        mutableMapOf<String, Any?>().also { flattenMap ->
            val parentKey = ancestorPath?.plus("/").orEmpty()
            // Iteration order decides which value survives when a flattened key collides with a
            // literal key such as "a/b".
            map.forEach { (childKey, possibleFirebaseMap) ->
                val currentKey = parentKey + childKey
                // Any Map counts as nested, whatever its key type. The cast is unchecked, so
                // non-String keys are only caught when they are used.
                when (val childMap = possibleFirebaseMap.asFirebaseMap()) {
                    // Null values are kept under their path, not dropped. An empty nested map adds
                    // no entry at all.
                    null -> flattenMap[currentKey] = possibleFirebaseMap
                    else -> flattenMap.putAll(flatten(currentKey, childMap))
                }
            }
        }

    /**
     * Generics are erased, so the cast only checks for Map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Any?.asFirebaseMap() = this as? Map<String, Any?>
}
