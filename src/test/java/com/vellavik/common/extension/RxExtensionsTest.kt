/*
 * Checks blockingGetUnwrapped on the two edge cases. A failing Single must rethrow the IOException
 * itself rather than a wrapper, and an empty Maybe must yield null.
 */
package com.vellavik.common.extension

import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException

class RxExtensionsTest {

    @Test(expected = IOException::class)
    fun blockingGetUnwrappedThrowsTheCheckedErrorItself() {
        Single.error<String>(IOException("offline")).blockingGetUnwrapped()
    }

    @Test
    fun blockingGetUnwrappedOfEmptyMaybeIsNull() {
        assertNull(Maybe.empty<String>().blockingGetUnwrapped())
    }
}
